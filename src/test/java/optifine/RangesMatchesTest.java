/*
 * Checks two lookup helpers used for matching. RangeListInt holds several integer ranges and
 * accepts a value lying in any of them. The static Matches methods compare a biome, metadata
 * value, block or sprite against an optional list. Each test builds its inputs directly, so the
 * game is never started.
 */
package optifine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.world.biome.BiomeGenBase;

import org.junit.jupiter.api.Test;

class RangesMatchesTest {

	@Test
	void rangeListTakesAValueInAnyOfItsRangesWithBothEndsIncluded() {
		RangeListInt heights = new RangeListInt();
		// RangeInt is given its ends in reverse order, and the getMin check below shows that the
		// smaller end, 60, becomes the minimum.
		heights.addRange(new RangeInt(70, 60));
		heights.addRange(new RangeInt(100, 100));
		assertEquals(2, heights.getCountRanges());
		assertEquals(60, heights.getRange(0).getMin());
		assertTrue(heights.isInRange(60));
		assertTrue(heights.isInRange(70));
		assertTrue(heights.isInRange(100));
		assertFalse(heights.isInRange(59));
		assertFalse(heights.isInRange(71));
		assertFalse(heights.isInRange(101));
		// An empty list holds no range, so no value is in range.
		assertFalse(new RangeListInt().isInRange(0));
	}

	@Test
	void matchesTakeEverythingWithoutAListAndOnlyListedEntriesWithOne() {
		BiomeGenBase plains = new BiomeGenBase(201, "Plains");
		BiomeGenBase desert = new BiomeGenBase(202, "Desert");
		// A null list means no restriction and matches anything, while an empty array matches
		// nothing.
		assertTrue(Matches.biome(desert, null));
		assertTrue(Matches.biome(desert, new BiomeGenBase[] { plains, desert }));
		assertFalse(Matches.biome(desert, new BiomeGenBase[] { plains }));
		assertFalse(Matches.biome(desert, new BiomeGenBase[0]));

		assertTrue(Matches.metadata(3, null));
		assertTrue(Matches.metadata(3, new int[] { 1, 3 }));
		assertFalse(Matches.metadata(2, new int[] { 1, 3 }));

		// The first entry has no metadata list, so block 1 matches with any metadata, as (1, 5)
		// shows; block 35 matches only with metadata 14.
		MatchBlock[] stoneOrWool = { new MatchBlock(1, null), new MatchBlock(35, new int[] { 14 }) };
		assertTrue(Matches.block(35, 14, stoneOrWool));
		assertTrue(Matches.block(1, 5, stoneOrWool));
		assertFalse(Matches.block(35, 2, stoneOrWool));
		assertTrue(Matches.blockId(35, stoneOrWool));
		assertFalse(Matches.blockId(4, stoneOrWool));
		assertTrue(Matches.block(4, 0, null));

		TextureAtlasSprite sprite = new TextureAtlasSprite("stone");
		assertTrue(Matches.sprite(sprite, new TextureAtlasSprite[] { sprite }));
		// Sprites are compared by identity, so a second sprite with the same name does not match.
		assertFalse(Matches.sprite(sprite, new TextureAtlasSprite[] { new TextureAtlasSprite("stone") }));
	}
}
