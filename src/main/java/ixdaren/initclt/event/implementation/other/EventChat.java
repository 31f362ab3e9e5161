package ixdaren.initclt.event.implementation.other;

import ixdaren.initclt.event.Event;

// The player sends a chat line; modules may change it, the client may cancel it
public class EventChat extends Event {
	
	private String message;
	
	public EventChat(String message) {
		this.message = message;
	}
	
	public String getMessage() {
		return message;
	}
	
	public void setMessage(String message) {
		this.message = message;
	}
	
}
