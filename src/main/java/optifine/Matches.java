/*
 * Tests whether a value appears in a list of candidates, with one public method for each kind of
 * value: block states, block id plus metadata, block ids, biomes, metadata values and sprites. A
 * null list puts no restriction on the value, so the method returns true. Otherwise a linear scan
 * returns true at the first hit and false if nothing matches. The constants array, filled when the
 * class loads, supplies the true and false results and the starting index 0.
 */
package optifine;

import net.minecraft.block.state.BlockStateBase;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.world.biome.BiomeGenBase;

public class Matches {

	public static boolean block(BlockStateBase material,
			MatchBlock[] matchBlocks) {
		if (isNull(matchBlocks)) {
			// A null list means no restriction, so any block state passes.
			return constants[0] != 0;
		} else {
			// The scan starts at constants[1], which is 0, and stops at the first match; an empty
			// array falls through to false.
			for (int i = constants[1]; !isAtLeast(i, matchBlocks.length); ++i) {
				MatchBlock matchBlock = matchBlocks[i];
				if (isNonZero(matchBlock.matches(material) ? 1 : 0)) {
					return constants[0] != 0;
				}
			}
			return constants[1] != 0;
		}
	}

	public static boolean block(int mcMaterial, int metadata,
			MatchBlock[] matchBlocks) {
		if (isNull(matchBlocks)) {
			return constants[0] != 0;
		} else {
			for (int i = constants[1]; !isAtLeast(i, matchBlocks.length); ++i) {
				MatchBlock matchBlock = matchBlocks[i];
				if (isNonZero(matchBlock.matches(mcMaterial, metadata) ? 1 : 0)) {
					return constants[0] != 0;
				}
			}
			return constants[1] != 0;
		}
	}

	public static boolean biome(BiomeGenBase biome, BiomeGenBase[] biomes) {
		if (isNull(biomes)) {
			return constants[0] != 0;
		} else {
			for (int i = constants[1]; !isAtLeast(i, biomes.length); ++i) {
				BiomeGenBase biome1 = biomes[i];
				// This is reference identity, not equals: a biome matches only if that same
				// instance is in the array.
				if (isSameRef(biome1, biome)) {
					return constants[0] != 0;
				}
			}
			return constants[1] != 0;
		}
	}

	public static boolean blockId(int blockId, MatchBlock[] matchBlocks) {
		if (isNull(matchBlocks)) {
			return constants[0] != 0;
		} else {
			for (int i = constants[1]; !isAtLeast(i, matchBlocks.length); ++i) {
				MatchBlock mb = matchBlocks[i];
				// Only the id from getBlockId is compared; no other field of the MatchBlock plays
				// a part here.
				if (intEquals(mb.getBlockId(), blockId)) {
					return constants[0] != 0;
				}
			}
			return constants[1] != 0;
		}
	}

	public static boolean metadata(int metadata, int[] metadatas) {
		if (isNull(metadatas)) {
			return constants[0] != 0;
		} else {
			for (int i = constants[1]; !isAtLeast(i, metadatas.length); ++i) {
				int md = metadatas[i];
				if (intEquals(md, metadata)) {
					return constants[0] != 0;
				}
			}
			return constants[1] != 0;
		}
	}

	public static boolean sprite(TextureAtlasSprite sprite,
			TextureAtlasSprite[] sprites) {
		if (isNull(sprites)) {
			return constants[0] != 0;
		} else {
			for (int i = constants[1]; !isAtLeast(i, sprites.length); ++i) {
				TextureAtlasSprite spr = sprites[i];
				if (isSameRef(spr, sprite)) {
					return constants[0] != 0;
				}
			}
			return constants[1] != 0;
		}
	}

	private static boolean intEquals(int a, int b) {
		return a == b;
	}

	private static boolean isSameRef(Object a, Object b) {
		return a == b;
	}

	private static boolean isNonZero(int i) {
		return i != 0;
	}

	private static boolean isAtLeast(int a, int b) {
		return a >= b;
	}

	private static boolean isNull(Object o) {
		return o == null;
	}

	/**
	 * Holds 1 at index 0 and 0 at index 1, which read as true and false when compared with zero.
	 */
	private static int[] constants;
	static {
		initConstants();
	}

	private static void initConstants() {
		constants = new int[2];
		Matches.constants[0] = 1;
		constants[1] = 0;
	}
}
