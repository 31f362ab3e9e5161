package ixdaren.initclt.command.impl;

import ixdaren.initclt.Client;
import ixdaren.initclt.command.Command;
import ixdaren.initclt.command.api.CommandInfo;

import java.util.ArrayList;
import java.util.List;

@CommandInfo(name = "Friend", description = "Adds or removes a friend", syntax = ".friend <name>", aliases = {"friend", "f"})
public final class Friend extends Command {
	
	public static final List<String> FRIENDS = new ArrayList<String>();
	
	@Override
	public void onCommand(String arg, String[] args) throws Exception {
		String name = args[0];
		if (name.isEmpty()) throw new IllegalArgumentException("No name given");
		if (FRIENDS.removeIf(friend -> friend.equalsIgnoreCase(name))) {
			Client.INSTANCE.getNotificationManager().registerNotification(name + " is no longer a friend");
		} else {
			FRIENDS.add(name);
			Client.INSTANCE.getNotificationManager().registerNotification(name + " is now a friend");
		}
	}
	
}
