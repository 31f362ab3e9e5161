// Stand-in for the game's class net.minecraft.util.Session: not the game's code; only the members this project calls.
// Who is signed in to the game.
package net.minecraft.util;

public class Session {
	private final String username;

	public Session(String username) {
		this.username = username;
	}

	public String getUsername() {
		return this.username;
	}
}
