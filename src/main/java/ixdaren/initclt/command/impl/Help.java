package ixdaren.initclt.command.impl;

import ixdaren.initclt.command.Command;
import ixdaren.initclt.command.CommandManager;
import ixdaren.initclt.command.api.CommandInfo;

@CommandInfo(name = "Help", description = "Lists the commands", syntax = ".help", aliases = {"help", "h"})
public final class Help extends Command {
	
	@Override
	public void onCommand(String arg, String[] args) throws Exception {
		for (Command cmd : CommandManager.COMMANDS) {
			mc.thePlayer.addChatMessage(cmd.getCommandInfo().syntax() + " - " + cmd.getCommandInfo().description());
		}
	}
	
}
