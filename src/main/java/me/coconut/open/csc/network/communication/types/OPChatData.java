/*
 * Keeps a chat text in the inherited data field; both the write and read methods wrap that field
 * in a new Command.
 */
package me.coconut.open.csc.network.communication.types;

import me.coconut.open.csc.network.client.Client;
import me.coconut.open.csc.network.communication.Command;
import me.coconut.open.csc.network.data.DataMessage;
import me.coconut.open.csc.network.server.Server;

public class OPChatData extends DataMessage {
    
    public OPChatData(String chatMessage, Client sender, Server receiver) {
        super(sender, receiver);
        this.data = chatMessage;
    }

    @Override
    public Command writeData(String... additionalInfo) {
        // Only the first extra argument replaces the text; with no arguments the stored text is
        // returned unchanged.
        if (additionalInfo.length >= 1) {
            this.data = additionalInfo[0];
        }
        return new Command(this.data);
    }

    @Override
    public Command readData() {
        return new Command(this.data);
    }

}
