package ixdaren.initclt.command.impl;

import ixdaren.initclt.Client;
import ixdaren.initclt.command.Command;
import ixdaren.initclt.command.api.CommandInfo;

// Nothing in the client says what this did; here it sends nothing and only says so
@CommandInfo(name = "Crash", description = "Not available in this build", syntax = ".crash", aliases = "crash")
public final class Crash extends Command {
	
	@Override
	public void onCommand(String arg, String[] args) throws Exception {
		Client.INSTANCE.getNotificationManager().registerNotification("Crash is not available");
	}
	
}
