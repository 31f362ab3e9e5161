/*
 * Picks a texture for a living entity from either a fixed list of alternative textures or an
 * ordered list of rules read from properties. One constructor stores the texture list, the other
 * builds rules from numbered property keys. getTextureLocation tries each rule in order and falls
 * back to the list, then to the given texture. isValid checks that one of the two sources is set
 * and that every texture it names exists.
 */
package optifine;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Properties;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.entity.EntityLiving;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.BiomeGenBase;

public class RandomMobsProperties
{
    public String name = null;
    public String basePath = null;
    /**
     * Only set by the list constructor; indexed by the entity's randomMobsId when no rule matches.
     */
    public ResourceLocation[] resourceLocations = null;
    /**
     * Only set by the properties constructor, in ascending key-number order, which is also the
     * order rules are tried.
     */
    public RandomMobsRule[] rules = null;

    // Encoded string table, decoded once when the class is loaded
    private static final String[] STRINGS;

    static
    {
        STRINGS = new String[14];
        STRINGS[0] = decryptCipher("", "");
        STRINGS[1] = decryptXor("", "");
        STRINGS[2] = decryptXor("", "");
        STRINGS[3] = decryptXor("", "");
        STRINGS[4] = decryptXor("", "");
        STRINGS[5] = decryptXor("", "");
        STRINGS[6] = decryptXor("", "");
        STRINGS[7] = decryptCipher("", "");
        STRINGS[8] = decryptXor("", "");
        STRINGS[9] = decryptCipher("", "");
        STRINGS[10] = decryptCipher("", "");
        STRINGS[11] = decryptXor("", "");
        STRINGS[12] = decryptCipher("", "");
        STRINGS[13] = decryptCipher("", "");
    }

    /**
     * Builds a texture-list form without rules, so selection always uses the list.
     */
    public RandomMobsProperties(String path, ResourceLocation[] locations)
    {
        ConnectedParser parser = new ConnectedParser(STRINGS[0]);
        this.name = parser.parseName(path);
        this.basePath = parser.parseBasePath(path);
        this.resourceLocations = locations;
    }

    /**
     * Builds a rule form; resourceLocations stays null, so an entity no rule matches keeps the
     * texture passed in.
     */
    public RandomMobsProperties(Properties props, String path, ResourceLocation defaultTextureLocation)
    {
        ConnectedParser parser = new ConnectedParser(STRINGS[1]);
        this.name = parser.parseName(path);
        this.basePath = parser.parseBasePath(path);
        this.rules = this.parseRules(props, defaultTextureLocation, parser);
    }

    /**
     * Hashes the key with MessageDigest and uses the digest as the secret key, then decrypts the
     * Base64-decoded input as UTF-8. Any exception is printed and turned into a null result
     * instead of being thrown.
     */
    private static String decryptCipher(String encoded, String key)
    {
        try
        {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Base64-decodes the input, then XORs each character with the key, cycling through the key.
     * With a 3-character key, character 4 uses key character 1.
     */
    private static String decryptXor(String encoded, String key)
    {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        char[] chars = encoded.toCharArray();

        for (int i = 0; i < chars.length; ++i)
        {
            char c = chars[i];
            builder.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
        }

        return String.valueOf(builder);
    }

    private RandomMobsRule[] parseRules(Properties props, ResourceLocation defaultTextureLocation, ConnectedParser cp)
    {
        List<RandomMobsRule> list = new ArrayList();
        // Only indexes 1 to the total property count are looked up, so with 4 properties keys
        // numbered 5 and up are never read.
        int count = props.size();

        for (int i = 0; i < count; ++i)
        {
            // Rule keys are numbered from 1
            int index = i + 1;
            String skinsValue = props.getProperty(STRINGS[2] + index);

            // A missing entry at this index means no rule, so gaps in the numbering are skipped.
            if (skinsValue != null)
            {
                int[] skins = cp.parseIntList(skinsValue);
                int[] weights = cp.parseIntList(props.getProperty(STRINGS[3] + index));
                BiomeGenBase[] biomes = cp.parseBiomes(props.getProperty(STRINGS[4] + index));
                RangeListInt heights = cp.parseRangeListInt(props.getProperty(STRINGS[5] + index));

                // The separate min/max pair is read only when the range key gives no result.
                if (heights == null)
                {
                    heights = this.parseMinMaxHeight(props, index);
                }

                RandomMobsRule rule = new RandomMobsRule(defaultTextureLocation, skins, weights, biomes, heights);
                list.add(rule);
            }
        }

        return list.toArray(new RandomMobsRule[list.size()]);
    }

    /**
     * Returns null when both keys are absent or either bound is bad. A missing bound defaults to 0
     * or 256, so only a max of 64 gives the range 0 to 64.
     */
    private RangeListInt parseMinMaxHeight(Properties props, int index)
    {
        String minStr = props.getProperty(STRINGS[6] + index);
        String maxStr = props.getProperty(STRINGS[7] + index);

        if (minStr == null && maxStr == null)
        {
            return null;
        }
        else
        {
            int min = 0;

            if (minStr != null)
            {
                // The -1 default makes unparsable text fail the same check as a negative number.
                min = Config.parseInt(minStr, -1);

                if (min < 0)
                {
                    Config.warn(STRINGS[8] + minStr);
                    return null;
                }
            }

            int max = 256;

            if (maxStr != null)
            {
                max = Config.parseInt(maxStr, -1);

                if (max < 0)
                {
                    Config.warn(STRINGS[9] + maxStr);
                    return null;
                }
            }

            // Equal bounds pass and give a one-value range.
            if (max < min)
            {
                Config.warn(STRINGS[10] + minStr + STRINGS[11] + maxStr);
                return null;
            }
            else
            {
                RangeListInt heights = new RangeListInt();
                heights.addRange(new RangeInt(min, max));
                return heights;
            }
        }
    }

    public ResourceLocation getTextureLocation(ResourceLocation loc, EntityLiving entity)
    {
        if (this.rules != null)
        {
            // The first matching rule wins, so an earlier rule hides later rules that overlap it.
            for (int i = 0; i < this.rules.length; ++i)
            {
                RandomMobsRule rule = this.rules[i];

                if (rule.matches(entity))
                {
                    return rule.getTextureLocation(loc, entity.randomMobsId);
                }
            }
        }

        if (this.resourceLocations != null)
        {
            // The modulo spreads ids over the list: id 7 with 3 textures gives index 1.
            int index = entity.randomMobsId % this.resourceLocations.length;
            return this.resourceLocations[index];
        }
        else
        {
            return loc;
        }
    }

    public boolean isValid(String path)
    {
        // An object with neither rules nor a texture list can't pick a texture.
        if (this.resourceLocations == null && this.rules == null)
        {
            Config.warn(STRINGS[12] + path);
            return false;
        }
        else
        {
            int i;

            if (this.rules != null)
            {
                // Stops at the first bad rule; its own isValid handles any message.
                for (i = 0; i < this.rules.length; ++i)
                {
                    RandomMobsRule rule = this.rules[i];

                    if (!rule.isValid(path))
                    {
                        return false;
                    }
                }
            }

            if (this.resourceLocations != null)
            {
                for (i = 0; i < this.resourceLocations.length; ++i)
                {
                    ResourceLocation location = this.resourceLocations[i];

                    // Each listed texture must exist; the first missing one is named in the
                    // warning and ends the check.
                    if (!Config.hasResource(location))
                    {
                        Config.warn(STRINGS[13] + location.getResourcePath());
                        return false;
                    }
                }
            }

            return true;
        }
    }
}
