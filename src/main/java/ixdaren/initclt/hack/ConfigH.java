package ixdaren.initclt.hack;

import ixdaren.initclt.Client;

// A module that loads a config: each line of it is run as a typed command
// ("<module> <setting> <value>"), then the module turns itself off
public abstract class ConfigH extends Hack {
	
	private final String config;
	
	public ConfigH(String config) {
		this.config = config;
	}
	
	@Override
	protected void onEnable() {
		for (String line : config.split("\n")) {
			if (!line.trim().isEmpty()) Client.INSTANCE.cmdManager.callCommand(line.trim());
		}
		toggleModule();
	}
	
}
