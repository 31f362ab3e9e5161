// Stand-in for the game's class net.minecraft.util.RegistryNamespaced: not the game's code; only the members this project calls.
package net.minecraft.util;

import java.util.HashMap;
import java.util.Map;

public class RegistryNamespaced<K, V> {
	private final Map<K, V> objects = new HashMap<K, V>();

	public V getObject(K name) {
		return this.objects.get(name);
	}
}
