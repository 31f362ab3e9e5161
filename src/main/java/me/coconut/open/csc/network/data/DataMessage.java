package me.coconut.open.csc.network.data;

import me.coconut.open.csc.network.client.Client;
import me.coconut.open.csc.network.communication.Command;
import me.coconut.open.csc.network.server.Server;

public abstract class DataMessage {

    public Client sender;
    public Server receiver;    
    public String data;
    
    public DataMessage(Client sender, Server receiver) {
        this.sender = sender;
        this.receiver = receiver;
    }
    
    /**
     * An abstract method. Algorithm
     * of this command must write some data in the 'data' variable field and than return
     * an instance of Command with content of this field.
     * The additionalInfo field can use within incoming argument of the method as an array of
     * Strings, sometimes, if it will need.
     */
    
    public abstract Command writeData(String ... additionalInfo);
    
    /**
     * An abstract method briefly similar to previous with the same
     * requests except that this does not has mean the incoming of additionalInfo argument,
     * and an algorithm implemented in method must get the data from 'data' variable field.
     */
    
    public abstract Command readData();

}
