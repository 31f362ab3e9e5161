/*
 * Holds one changeable text value, which the OPChatData write and read methods return wrapped in a
 * new instance.
 */
package me.coconut.open.csc.network.communication;

public class Command {
    
    public String info;
    
    public Command(String info) {
        this.info = info;
    }

    public String getInfo() {
        return this.info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

}
