/*
 * Checks random mob textures: a RandomMobsRule picks among numbered textures by weight using the
 * mob's random id, matches a mob only in its listed biomes and height ranges, and is invalid for a
 * negative weight, a texture file that is missing or an unsuitable base texture.
 * RandomMobsProperties built from bare textures picks among them by the id alone and is invalid if
 * one file is missing.
 */
package optifine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.entity.EntityLiving;
import net.minecraft.util.BlockPos;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.BiomeGenBase;

import org.junit.jupiter.api.Test;

// The textures pig2.png and pig3.png are empty files under src/test/resources/assets/minecraft/mcpatcher/mob/pig
class RandomMobsTest {

	private static final ResourceLocation PIG = new ResourceLocation("textures/entity/pig/pig.png");
	private static final ResourceLocation PIG2 = new ResourceLocation("mcpatcher/mob/pig/pig2.png");
	private static final ResourceLocation PIG3 = new ResourceLocation("mcpatcher/mob/pig/pig3.png");

	/**
	 * Picks with the plain pig texture as base, so number 1 gives that texture back.
	 */
	private static ResourceLocation pick(RandomMobsRule rule, int randomMobsId) {
		return rule.getTextureLocation(PIG, randomMobsId);
	}

	/**
	 * Sets the spawn biome and height that rule.matches reads.
	 */
	private static EntityLiving mob(BiomeGenBase biome, int y) {
		EntityLiving mob = new EntityLiving();
		mob.spawnBiome = biome;
		mob.spawnPosition = new BlockPos(0, y, 0);
		return mob;
	}

	@Test
	void aRulePicksTheTextureByWeight() {
		RandomMobsRule rule = new RandomMobsRule(PIG, new int[] { 1, 2, 3 }, new int[] { 1, 2, 1 }, null, null);
		assertTrue(rule.isValid("pig.properties"));
		// Weights 1, 2, 1 sum to 4, and the id modulo 4 picks a band: 0 gives texture 1, 1 and 2
		// give texture 2, 3 gives texture 3.
		assertEquals(PIG, pick(rule, 0));
		assertEquals(PIG2, pick(rule, 1));
		assertEquals(PIG2, pick(rule, 2));
		assertEquals(PIG3, pick(rule, 3));
		// Id 4 wraps to 0, the first band again.
		assertEquals(PIG, pick(rule, 4));
	}

	@Test
	void aRuleMatchesMobsSpawnedInItsBiomesAndHeights() {
		BiomeGenBase plains = new BiomeGenBase(211, "Plains");
		BiomeGenBase desert = new BiomeGenBase(212, "Desert");
		RangeListInt heights = new RangeListInt();
		heights.addRange(new RangeInt(60, 70));
		RandomMobsRule rule = new RandomMobsRule(PIG, new int[] { 2 }, null, new BiomeGenBase[] { plains }, heights);
		assertTrue(rule.matches(mob(plains, 65)));
		// 71 is above the 60-70 range.
		assertFalse(rule.matches(mob(plains, 71)));
		assertFalse(rule.matches(mob(desert, 65)));
		EntityLiving unknownHeight = mob(plains, 0);
		unknownHeight.spawnPosition = null;
		// With no spawn position the height check is skipped and the biome alone decides.
		assertTrue(rule.matches(unknownHeight));
	}

	@Test
	void propertiesWithoutRulesPickFromTheirTexturesByTheMobsId() {
		RandomMobsProperties props = new RandomMobsProperties("mcpatcher/mob/pig/pig.properties", new ResourceLocation[] { PIG2, PIG3 });
		// The name is the file name without its folders or .properties.
		assertEquals("pig", props.name);
		assertTrue(props.isValid("pig.properties"));
		EntityLiving mob = mob(null, 64);
		mob.randomMobsId = 5;
		// Id 5 over two textures: 5 % 2 = 1 selects the second, pig3.
		assertEquals(PIG3, props.getTextureLocation(PIG, mob));
		// pig4.png has no file among the test resources, so one missing texture makes the
		// properties invalid.
		assertFalse(new RandomMobsProperties("pig.properties", new ResourceLocation[] { PIG2, new ResourceLocation("mcpatcher/mob/pig/pig4.png") })
				.isValid("pig.properties"));
	}

	@Test
	void missingWeightsTakeTheAverageAndBadRulesAreInvalid() {
		RandomMobsRule shortWeights = new RandomMobsRule(PIG, new int[] { 1, 2, 3 }, new int[] { 2, 4 }, null, null);
		assertTrue(shortWeights.isValid("pig.properties"));
		// The missing third weight is the average of the given ones, (2 + 4) / 2 = 3, so the sum
		// is 2 + 4 + 3 = 9.
		assertEquals(9, shortWeights.sumAllWeights);
		// The bands are 0-1, 2-5 and 6-8, and id 6 falls in the third, pig3.
		assertEquals(PIG3, pick(shortWeights, 6));
		// A negative weight makes the rule invalid.
		assertFalse(new RandomMobsRule(PIG, new int[] { 1, 2 }, new int[] { 1, -1 }, null, null).isValid("pig.properties"));
		// Texture 4 has no file, so the rule is invalid.
		assertFalse(new RandomMobsRule(PIG, new int[] { 4 }, null, null, null).isValid("pig.properties"));
		// With a base texture under textures/misc, number 2 no longer makes a valid rule, so the
		// base location decides where numbered textures are sought.
		assertFalse(new RandomMobsRule(new ResourceLocation("textures/misc/pig.png"), new int[] { 2 }, null, null, null).isValid("pig.properties"));
	}
}
