// Stand-in for the game's class net.minecraft.item.Item: not the game's code; only the members this project calls.
package net.minecraft.item;

import net.minecraft.util.RegistryNamespaced;
import net.minecraft.util.ResourceLocation;

public class Item {
	/** The items by name; empty until something puts one in. */
	public static final RegistryNamespaced<ResourceLocation, Item> itemRegistry = new RegistryNamespaced<ResourceLocation, Item>();
}
