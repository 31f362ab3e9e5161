// Stand-in for the game's class net.minecraft.client.ClientBrandRetriever: not the game's code; only the members this project calls.
package net.minecraft.client;

public class ClientBrandRetriever {
	public static String getClientModName() {
		return "vanilla";
	}
}
