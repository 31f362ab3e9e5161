package ixdaren.initclt.setting.impl;

import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.setting.Setting;

import java.util.Arrays;
import java.util.List;

public final class NumberSetting extends Setting {
	
	public double value;
	public double minimum;
	public double maximum;
	public double increment;
	public double percentage;
	public double renderPercentage;
	
	List<String> replacements;

	public NumberSetting(String name, Hack hack, double value, double minimum, double maximum, double increment, String... replacements) {
		this.name = name;
		hack.settings.add(this);
		this.value = value;
		this.minimum = minimum;
		this.maximum = maximum;
		this.increment = increment;
		this.replacements = Arrays.asList(replacements);
	}
	
	public NumberSetting(String name, Hack hack, double value, double minimum, double maximum, double increment) {
		this.name = name;
		hack.settings.add(this);
		this.value = value;
		this.minimum = minimum;
		this.maximum = maximum;
		this.increment = increment;
	}
	
	public double getMinimum() {
		return minimum;
	}
	
	public void setMinimum(double minimum) {
		this.minimum = minimum;
	}
	
	public double getMaximum() {
		return maximum;
	}
	
	public void setMaximum(double maximum) {
		this.maximum = maximum;
	}
	
	public double getValue() {
		return value;
	}
	
	public void setValue(double value) {
		this.value = value;
		if (compareDescending(this.value, maximum) > 0) this.value = maximum;
		if (compareAscending(this.value, minimum) < 0) this.value = minimum;
	}
	
	public double getPercentage() {
		return percentage;
	}
	
	public void setPercentage(double percentage) {
		this.percentage = percentage;
	}
	
	public double getRenderPercentage() {
		return renderPercentage;
	}
	
	public void setRenderPercentage(double renderPercentage) {
		this.renderPercentage = renderPercentage;
	}
	
	public double getIncrement() {
		return increment;
	}
	
	public void setIncrement(double increment) {
		this.increment = increment;
	}
	
	public List<String> getReplacements() {
		return replacements;
	}
	
	public void setReplacements(List<String> replacements) {
		this.replacements = replacements;
	}
	
	private static int compareDescending(final double first, final double second) {
		return first > second ? 1 : first == second ? 0 : -1;
	}
	
	private static int compareAscending(final double first, final double second) {
		return first < second ? -1 : first == second ? 0 : 1;
	}
	
}
