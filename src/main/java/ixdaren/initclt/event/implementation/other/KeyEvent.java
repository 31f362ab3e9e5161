package ixdaren.initclt.event.implementation.other;

import ixdaren.initclt.event.Event;

// A key was pressed (an LWJGL key code)
public class KeyEvent extends Event {
	
	private final int key;
	
	public KeyEvent(int key) {
		this.key = key;
	}
	
	public int getKey() {
		return key;
	}
	
}
