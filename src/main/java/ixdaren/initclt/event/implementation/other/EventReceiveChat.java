package ixdaren.initclt.event.implementation.other;

import ixdaren.initclt.event.Event;

// A chat line arrives; modules may change it or cancel it
public class EventReceiveChat extends Event {
	
	private String message;
	
	public EventReceiveChat(String message) {
		this.message = message;
	}
	
	public String getMessage() {
		return message;
	}
	
	public void setMessage(String message) {
		this.message = message;
	}
	
}
