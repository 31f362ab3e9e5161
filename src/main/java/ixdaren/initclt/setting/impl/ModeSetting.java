package ixdaren.initclt.setting.impl;

import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.setting.Setting;

import java.util.Arrays;
import java.util.List;

public final class ModeSetting extends Setting {
	
	public List<String> modes;
	
	public int index;

	public ModeSetting(String name, Hack hack, String defaultMode, String... modes) {
		this.name = name;
		hack.settings.add(this);
		this.modes = Arrays.asList(modes);
		this.index = this.modes.indexOf(defaultMode);
	}
	
	public void setModes(List<String> modes) {
		this.modes = modes;
	}
	
	public List<String> getModes() {
		return modes;
	}
	
	public boolean is(String mode) {
		return index == modes.indexOf(mode);
	}
	
	public void set(String mode) {
		if (modes.contains(mode)) index = modes.indexOf(mode);
	}
	
	public String getMode() {
		return modes.get(index);
	}
	
	public int getIndex() {
		return index;
	}
	
	public void setIndex(int index) {
		this.index = index;
	}
	
	public void cycle(boolean forward) {
		if (forward) {
			if (index < modes.size() - 1) {
				index++;
			} else {
				index = 0;
			}
		}
		
		if (!forward) {
			if (index > 0) {
				index--;
			} else {
				index = modes.size() - 1;
			}
		}
	}
	
}
