package ixdaren.initclt.command.impl;

import ixdaren.initclt.Client;
import ixdaren.initclt.command.Command;
import ixdaren.initclt.command.api.CommandInfo;
import ixdaren.initclt.hack.Hack;

import org.lwjgl.input.Keyboard;

@CommandInfo(name = "Bind", description = "Binds a module to a key", syntax = ".bind <module> <key>", aliases = {"bind", "b"})
public final class Bind extends Command {
	
	@Override
	public void onCommand(String arg, String[] args) throws Exception {
		Hack hack = Client.INSTANCE.getModuleManager().getModule(args[0]);
		if (hack == null) {
			Client.INSTANCE.getNotificationManager().registerNotification("No module named " + args[0]);
			return;
		}
		// An unknown key name (or "none") gives KEY_NONE, which unbinds
		int key = Keyboard.getKeyIndex(args[1].toUpperCase());
		hack.setKeyBind(key);
		Client.INSTANCE.getNotificationManager().registerNotification(hack.getModuleInfo().name() + " bound to " + Keyboard.getKeyName(key));
	}
	
}
