/*
 * Checks ConnectedParser's text parsing: block lists by name or numeric id with metadata filters,
 * names and folders taken from a properties path, integer lists, range lists and biome names.
 * Unknown words are dropped from block, integer and biome results, while a malformed range list
 * gives null, and every parser gives null for null input.
 */
package optifine;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.block.state.BlockStateBase;
import net.minecraft.init.Blocks;
import net.minecraft.world.biome.BiomeGenBase;

import org.junit.jupiter.api.Test;

class ConnectedParserTest {
	private final ConnectedParser parser = new ConnectedParser("test");

	@Test
	void blocksByNameOrIdMatchTheirMetadata() {
		// Three words give two matches: water limited to metadata 0, 2 and 3, and id 8; the
		// unknown name is skipped.
		MatchBlock[] blocks = this.parser.parseMatchBlocks("minecraft:water:0,2-3 8 no_such_block");
		assertEquals(2, blocks.length);
		assertTrue(Matches.block(new BlockStateBase(Blocks.water, 3), blocks));
		// Metadata 1 lies outside 0, 2-3.
		assertFalse(Matches.block(new BlockStateBase(Blocks.water, 1), blocks));
		// flowing_water at metadata 7 matches only through the id 8 entry, which sets no metadata
		// limit.
		assertTrue(Matches.block(new BlockStateBase(Blocks.flowing_water, 7), blocks));
		assertFalse(Matches.block(new BlockStateBase(Blocks.air, 0), blocks));
	}

	@Test
	void pathsNumbersRangesAndBiomes() {
		assertEquals("zombie2", this.parser.parseName("mob/zombie/zombie2.properties"));
		assertEquals("mob/zombie", this.parser.parseBasePath("mob/zombie/zombie2.properties"));
		// A path with no folder gives an empty base path, not null.
		assertEquals("", this.parser.parseBasePath("zombie.properties"));
		// 3-5 expands to 3, 4, 5 and the non-number x is skipped.
		assertArrayEquals(new int[] { 1, 3, 4, 5 }, this.parser.parseIntList("1 3-5 x"));
		RangeListInt heights = this.parser.parseRangeListInt("10-20,60");
		assertTrue(heights.isInRange(15) && heights.isInRange(60));
		assertFalse(heights.isInRange(40));
		// Making the biome with id 206 is enough for parseBiomes to find it.
		BiomeGenBase swamp = new BiomeGenBase(206, "Test Swamp");
		// TestSwamp matches the biome named Test Swamp, so the space in its name is ignored when
		// comparing.
		assertArrayEquals(new BiomeGenBase[] { swamp }, this.parser.parseBiomes("TestSwamp nowhere"));
	}

	@Test
	void badOrMissingValues() {
		// Unlike parseIntList, one bad word makes the whole range list null.
		assertNull(this.parser.parseRangeListInt("10-20 high"));
		assertNull(this.parser.parseRangeListInt(null));
		assertNull(this.parser.parseIntList(null));
		assertNull(this.parser.parseMatchBlocks(null));
		assertNull(this.parser.parseBiomes(null));
	}
}
