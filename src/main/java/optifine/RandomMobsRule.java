/*
 * Holds one texture-variation rule: a base entity texture, a list of skin numbers, optional
 * weights, optional biomes and an optional spawn-height range. isValid must run first and return
 * true. It turns each skin number into a texture location, trims or pads the weights to one per
 * skin, and builds running weight totals. After that, matches tests an entity's spawn biome and
 * height, and getTextureLocation maps a random id to one of the resolved locations. The static
 * initializer fills the integer table before the warning-prefix table, because the string setup
 * reads its sizes and slots from the integers.
 */
package optifine;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.entity.EntityLiving;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.BiomeGenBase;

public class RandomMobsRule
{
    /**
     * Small integer table used as array indices, sizes and true/false results throughout;
     * everything else depends on it being filled first.
     */
    private static int[] intConstants;
    /**
     * Message prefixes for the warnings isValid logs, one slot per failure or adjustment case.
     */
    private static String[] stringTable;
    private ResourceLocation baseResLoc = null;
    /**
     * Skin numbers in configured order; each position maps to the same position in
     * resourceLocations and weights.
     */
    private int[] skins = null;
    /**
     * Rebuilt by every isValid call, one entry per skin; null until then.
     */
    private ResourceLocation[] resourceLocations = null;
    /**
     * When null, getTextureLocation picks uniformly; otherwise isValid resizes it to match the
     * skin count.
     */
    private int[] weights = null;
    private BiomeGenBase[] biomes = null;
    private RangeListInt heights = null;
    /**
     * Running totals of weights, e.g. weights {2,3,5} give {2,5,10}; getTextureLocation searches
     * these.
     */
    public int[] sumWeights = null;
    /**
     * Starts at 1 and is replaced by the weight total in isValid; it is the modulus for weighted
     * picks.
     */
    public int sumAllWeights = intConstants[0];
    
    // Fills the table of warning message prefixes
    private static void initStrings() {
        (RandomMobsRule.stringTable = new String[intConstants[7]])[intConstants[1]] = keyedDecrypt("", "");
        RandomMobsRule.stringTable[intConstants[0]] = desDecrypt("", "");
        RandomMobsRule.stringTable[intConstants[2]] = xorDecode("", "");
        RandomMobsRule.stringTable[intConstants[3]] = desDecrypt("", "");
        RandomMobsRule.stringTable[intConstants[4]] = xorDecode("", "");
        RandomMobsRule.stringTable[intConstants[5]] = xorDecode("", "");
        RandomMobsRule.stringTable[intConstants[6]] = xorDecode("", "");
    }
    
    // Decodes Base64 text and XORs each character with the repeating key
    private static String xorDecode(final String text, final String key) {
        final String s = new String(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder output = new StringBuilder();
        int i = intConstants[1];
        final char[] charArray2 = key.toCharArray();
        final char[] charArray;
        final int length = (charArray = s.toCharArray()).length;
        int n = intConstants[1];
        while (isLess(n, length)) {
            final char c = charArray[n];
            // The key index advances with the text index, so the key repeats: with a 3-character
            // key, the fifth character uses key[1].
            output.append((char)(c ^ charArray2[i % charArray2.length]));
            "".length();
            ++i;
            ++n;
            "".length();
            if (" ".length() < -(0x91 ^ 0x95)) {
                return null;
            }
        }
        return String.valueOf(output);
    }
    
    static {
        // Order matters: initStrings sizes and indexes its table from intConstants, so the
        // integers must exist first.
        initInts();
        initStrings();
    }
    
    private static boolean isNotPositive(final int n) {
        return n <= 0;
    }
    
    private static boolean isLess(final int n, final int n2) {
        return n < n2;
    }
    
    private static String desDecrypt(final String text, final String text2) {
        try {
            // The key is the digest cut to eight bytes, the length a DES key needs.
            final SecretKeySpec key2 = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(text2.getBytes(StandardCharsets.UTF_8)), intConstants[8]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            // Mode 2 is Cipher.DECRYPT_MODE.
            instance.init(intConstants[2], key2);
            return new String(instance.doFinal(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception cause) {
            cause.printStackTrace();
            return null;
        }
    }
    
    private static String keyedDecrypt(final String text, final String s) {
        try {
            final SecretKeySpec key2 = new SecretKeySpec(MessageDigest.getInstance("").digest(s.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance = Cipher.getInstance("");
            instance.init(intConstants[2], key2);
            return new String(instance.doFinal(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception cause) {
            cause.printStackTrace();
            return null;
        }
    }
    
    // Holds the values 1, 0, 2, 3, 4, 5, 6, 7, 8
    private static void initInts() {
        (RandomMobsRule.intConstants = new int[9])[0] = " ".length();
        RandomMobsRule.intConstants[1] = (0x55 ^ 0x5C) & ~(0xCD ^ 0xC4);
        RandomMobsRule.intConstants[2] = "  ".length();
        RandomMobsRule.intConstants[3] = "   ".length();
        RandomMobsRule.intConstants[4] = 0x3E ^ 0x12 ^ (0xEF ^ 0xC7);
        RandomMobsRule.intConstants[5] = 0x77 ^ 0x3B ^ (0x21 ^ 0x68);
        RandomMobsRule.intConstants[6] = 0xFF ^ 0xC7 ^ (0x31 ^ 0xF);
        RandomMobsRule.intConstants[7] = 0x37 ^ 0x30;
        RandomMobsRule.intConstants[8] = 0x75 ^ 0x7D;
    }
    
    /**
     * Arrays are stored as given; isValid may later swap weights for a resized copy.
     */
    public RandomMobsRule(final ResourceLocation baseResLoc, final int[] skins, final int[] weights, final BiomeGenBase[] biomes, final RangeListInt heights) {
        this.baseResLoc = baseResLoc;
        this.skins = skins;
        this.weights = weights;
        this.biomes = biomes;
        this.heights = heights;
    }
    
    private static boolean isAtMost(final int n, final int n2) {
        return n <= n2;
    }
    
    private static boolean isGreater(final int n, final int n2) {
        return n > n2;
    }
    
    private static boolean isAtLeast(final int n, final int n2) {
        return n >= n2;
    }
    
    private static boolean isNonNull(final Object o) {
        return o != null;
    }
    
    private static boolean isNegative(final int n) {
        return n < 0;
    }
    
    /**
     * Returns false at the first problem after logging a warning built from the string table; path
     * only appears in the weight-count warnings.
     */
    public boolean isValid(final String path) {
        this.resourceLocations = new ResourceLocation[this.skins.length];
        final ResourceLocation mcpatcherLocation;
        // The indexed skins are all derived from this location, so without it no skin above 1 can
        // resolve.
        if (isNull(mcpatcherLocation = RandomMobs.getMcpatcherLocation(this.baseResLoc))) {
            Config.warn(RandomMobsRule.stringTable[intConstants[1]] + this.baseResLoc.getResourcePath());
            // intConstants[1] is 0, so this returns false.
            return intConstants[1] != 0;
        }
        int i = intConstants[1];
        "".length();
        if (-"   ".length() >= 0) {
            return intConstants[1] != 0;
        }
        while (!isAtLeast(i, this.resourceLocations.length)) {
            final int skin = this.skins[i];
            // Skin numbers of 1 or less use the base texture unchanged, e.g. skins {1,2,3} give
            // base, indexed 2, indexed 3.
            if (isAtMost(skin, intConstants[0])) {
                this.resourceLocations[i] = this.baseResLoc;
                "".length();
                if ((0xB4 ^ 0x9F ^ (0x4A ^ 0x65)) < 0) {
                    return intConstants[1] != 0;
                }
            }
            else {
                final ResourceLocation locationIndexed;
                if (isNull(locationIndexed = RandomMobs.getLocationIndexed(mcpatcherLocation, skin))) {
                    Config.warn(RandomMobsRule.stringTable[intConstants[0]] + this.baseResLoc.getResourcePath());
                    return intConstants[1] != 0;
                }
                // The indexed texture must exist among the loaded resources, or the whole rule is
                // rejected.
                if (isZero(Config.hasResource(locationIndexed) ? 1 : 0)) {
                    Config.warn(RandomMobsRule.stringTable[intConstants[2]] + locationIndexed.getResourcePath());
                    return intConstants[1] != 0;
                }
                this.resourceLocations[i] = locationIndexed;
            }
            ++i;
        }
        if (isNonNull(this.weights)) {
            // Extra weights are dropped: five weights for three skins keep only the first three.
            if (isGreater(this.weights.length, this.resourceLocations.length)) {
                Config.warn(RandomMobsRule.stringTable[intConstants[3]] + path);
                final int[] weights = new int[this.resourceLocations.length];
                System.arraycopy(this.weights, intConstants[1], weights, intConstants[1], weights.length);
                this.weights = weights;
            }
            // Missing slots are filled with the value MathUtils.getAverage returns for the weights
            // that were supplied.
            if (isLess(this.weights.length, this.resourceLocations.length)) {
                Config.warn(RandomMobsRule.stringTable[intConstants[4]] + path);
                final int[] extendedWeights = new int[this.resourceLocations.length];
                System.arraycopy(this.weights, intConstants[1], extendedWeights, intConstants[1], this.weights.length);
                final int average = MathUtils.getAverage(this.weights);
                int j = this.weights.length;
                "".length();
                if (-"  ".length() > 0) {
                    return intConstants[1] != 0;
                }
                while (!isAtLeast(j, extendedWeights.length)) {
                    extendedWeights[j] = average;
                    ++j;
                }
                this.weights = extendedWeights;
            }
            this.sumWeights = new int[this.weights.length];
            int sum = intConstants[1];
            int k = intConstants[1];
            "".length();
            if ((0x19 ^ 0x7D ^ (0x38 ^ 0x6E)) <= -" ".length()) {
                return intConstants[1] != 0;
            }
            // Accumulates the running totals; weights {2,3,5} leave sum 10 and sumWeights
            // {2,5,10}.
            while (!isAtLeast(k, this.weights.length)) {
                // One negative weight rejects the rule rather than being clamped.
                if (isNegative(this.weights[k])) {
                    Config.warn(RandomMobsRule.stringTable[intConstants[5]] + this.weights[k]);
                    return intConstants[1] != 0;
                }
                sum += this.weights[k];
                this.sumWeights[k] = sum;
                ++k;
            }
            this.sumAllWeights = sum;
            // All-zero weights give total 0; it is reset to 1 so the later modulo has a nonzero
            // divisor. Every pick then yields 0, no total exceeds it, and index 0 is used.
            if (isNotPositive(this.sumAllWeights)) {
                Config.warn(RandomMobsRule.stringTable[intConstants[6]] + sum);
                this.sumAllWeights = intConstants[0];
            }
        }
        // Reached only when every skin resolved; intConstants[0] is 1, so this is true.
        return intConstants[0] != 0;
    }
    
    private static boolean isNull(final Object o) {
        return o == null;
    }
    
    /**
     * Requires a prior successful isValid, since it reads resourceLocations and sumWeights. The
     * first parameter does not affect the result.
     */
    public ResourceLocation getTextureLocation(final ResourceLocation resourceLocation, final int randomId) {
        int index = intConstants[1];
        if (!isNull(this.weights)) {
            // Java's remainder keeps the sign of randomId, so a negative id gives a negative value
            // that the first total already exceeds, selecting index 0.
            final int randomWeight = randomId % this.sumAllWeights;
            int i = intConstants[1];
            "".length();
            if (((0xFE ^ 0xA3) & ~(0xC2 ^ 0x9F)) < -" ".length()) {
                return null;
            }
            // Takes the first running total above the pick: with {2,5,10}, id 17 gives 7 and index
            // 2, while id 4 gives 4 and index 1.
            while (!isAtLeast(i, this.sumWeights.length)) {
                if (isGreater(this.sumWeights[i], randomWeight)) {
                    index = i;
                    "".length();
                    if (-(122 + 156 - 173 + 80 ^ 86 + 64 + 63 + 36) >= 0) {
                        return null;
                    }
                    break;
                }
                else {
                    ++i;
                }
            }
        }
        else {
            // Uniform choice: with 3 locations, id 7 picks index 1.
            index = randomId % this.resourceLocations.length;
            "".length();
            if ((0x20 ^ 0x3C ^ (0xCA ^ 0xC3)) <= 0) {
                return null;
            }
        }
        return this.resourceLocations[index];
    }
    
    /**
     * The biome check comes first; if it fails, the result is false. If it passes, the height
     * range decides, but only when both the range and the spawn position exist; otherwise the
     * biome result stands.
     */
    public boolean matches(final EntityLiving entityLiving) {
        boolean matched = Matches.biome(entityLiving.spawnBiome, this.biomes);
        if (isZero(matched ? 1 : 0)) {
            matched = (intConstants[1] != 0);
            "".length();
            if (" ".length() > (0x3A ^ 0x7D ^ (0xAE ^ 0x8A))) {
                return (0x8 ^ 0x64) + (46 + 22 + 20 + 14) - (66 + 124 - 112 + 18) + (43 + 110 - 18 + 6) != 0;
            }
        }
        else if (isNonNull(this.heights) && isNonNull(entityLiving.spawnPosition)) {
            // Only the vertical coordinate of the spawn position is tested.
            matched = this.heights.isInRange(entityLiving.spawnPosition.getY());
            "".length();
            if ((121 + 0 - 30 + 51 ^ (0x5D ^ 0x4F)) <= 0) {
                return (0x67 ^ 0x2B) + (111 + 71 - 158 + 89) - (9 + 29 + 60 + 38) + (19 + 72 + 97 + 5) != 0;
            }
        }
        return matched ? (intConstants[0] != 0) : (intConstants[1] != 0);
    }
    
    private static boolean isZero(final int n) {
        return n == 0;
    }
}
