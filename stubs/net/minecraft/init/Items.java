// Stand-in for the game's class net.minecraft.init.Items: not the game's code; only the members this project calls.
package net.minecraft.init;

import net.minecraft.item.Item;

public class Items {
	/**
	 * A plain unregistered item here; the game fetches it from the item registry.
	 */
	public static final Item golden_apple = new Item();
}
