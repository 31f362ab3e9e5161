// Stand-in for the game's class net.minecraft.world.biome.BiomeGenBase: not the game's code; only the members this project calls.
package net.minecraft.world.biome;

/** A biome: an id and a name; a new biome takes its id's place in the list of biomes. */
public class BiomeGenBase {
	private static final BiomeGenBase[] biomeList = new BiomeGenBase[256];
	public final int biomeID;
	public String biomeName;

	public BiomeGenBase(int id, String name) {
		this.biomeID = id;
		this.biomeName = name;
		biomeList[id] = this;
	}

	public static BiomeGenBase[] getBiomeGenArray() {
		return biomeList;
	}
}
