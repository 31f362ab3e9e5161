// Stand-in for the sign-in library's class com.mojang.authlib.GameProfile: not the library's code; only the members this project calls.
package com.mojang.authlib;

import java.util.UUID;

public class GameProfile {
	private final String name;

	/**
	 * The id is dropped here, unlike the library's GameProfile, which keeps it.
	 */
	public GameProfile(UUID id, String name) {
		this.name = name;
	}

	public String getName() {
		return this.name;
	}
}
