package ixdaren.initclt.setting.impl;

import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.setting.Setting;

public final class BooleanSetting extends Setting {
	
	public boolean enabled;

	public BooleanSetting(String name, Hack hack, boolean enabled) {
		this.name = name;
		hack.settings.add(this);
		this.enabled = enabled;
	}
	
	public void toggle() {
		enabled = !enabled;
	}
	
	public boolean isEnabled() {
		return enabled;
	}
	
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	
}
