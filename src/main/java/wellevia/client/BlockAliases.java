/*
 * Remaps block ids through aliases read from a properties resource of a shader pack, so a block
 * can be treated as another block id. update() clears the table, then reads each key that carries
 * the expected prefix with a numeric suffix, and parses its value into block matchers. It files
 * every alias under each block id it matches, in a sparse array indexed by block id.
 * getMappedBlockId() then looks up the bucket for a block id and returns the first matching
 * alias's target. Resource paths, prefixes and log messages come from a string table that the
 * static initializer builds once, before any method runs.
 */
package wellevia.client;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import optifine.Config;
import optifine.ConnectedParser;
import optifine.MatchBlock;
import optifine.PropertiesOrdered;
import optifine.StrUtils;

public class BlockAliases
{
    /**
     * Indexed by source block id; each bucket holds the aliases that may match that id, in file
     * order. It stays null when no resource was read or no alias was valid, and then every id maps
     * to itself.
     */
    private static BlockAlias[][] blockAliases = null;

    /**
     * Any id or meta with no match comes back unchanged. Ids that are negative or past the array
     * end also come back unchanged, so with a table of length 5, id 7 returns 7.
     */
    public static int getMappedBlockId(int blockId, int meta)
    {
        if (blockAliases == null)
        {
            return blockId;
        }
        else if (blockId >= 0 && blockId < blockAliases.length)
        {
            BlockAlias[] aliases = blockAliases[blockId];

            if (aliases == null)
            {
                return blockId;
            }
            else
            {
                for (int i = 0; i < aliases.length; ++i)
                {
                    BlockAlias alias = aliases[i];

                    // The first alias in the bucket that matches both id and meta wins, so the
                    // order of lines in the file decides overlaps.
                    if (alias.matches(blockId, meta))
                    {
                        return alias.getBlockId();
                    }
                }

                return blockId;
            }
        }
        else
        {
            return blockId;
        }
    }

    public static void update(IShaderPack shaderPack)
    {
        // The table is cleared first, so a missing, unreadable or empty resource leaves no aliases
        // from an earlier pack.
        reset();
        String path = stringTable[intTable[0]];

        try
        {
            InputStream in = shaderPack.getResourceAsStream(path);

            if (in == null)
            {
                return;
            }

            Properties props = new PropertiesOrdered();
            // The stream is closed in finally, even when load() throws; the IOException then
            // reaches the outer handler.
            try
            {
                props.load(in);
            }
            finally
            {
                in.close();
            }
            Config.dbg(stringTable[intTable[1]] + path);
            List<List<BlockAlias>> listBlockAliases = new ArrayList<>();
            ConnectedParser parser = new ConnectedParser(stringTable[intTable[2]]);
            Set<Object> keySet = props.keySet();
            Iterator iterator = keySet.iterator();

            while (iterator.hasNext())
            {
                String key = (String)iterator.next();
                String value = props.getProperty(key);
                String prefix = stringTable[intTable[3]];

                if (!key.startsWith(prefix))
                {
                    Config.warn(stringTable[intTable[4]] + key);
                }
                else
                {
                    String blockIdStr = StrUtils.removePrefix(key, prefix);
                    // A suffix that is not a number parses to the default of -1 and is rejected by
                    // the check below.
                    int blockId = Config.parseInt(blockIdStr, -1);

                    if (blockId < 0)
                    {
                        Config.warn(stringTable[intTable[6]] + key);
                    }
                    else
                    {
                        MatchBlock[] matchBlocks = parser.parseMatchBlocks(value);

                        if (matchBlocks != null && matchBlocks.length >= 1)
                        {
                            BlockAlias blockAlias = new BlockAlias(blockId, matchBlocks);
                            addToList(listBlockAliases, blockAlias);
                        }
                        else
                        {
                            Config.warn(stringTable[intTable[7]] + key + stringTable[intTable[8]] + value);
                        }
                    }
                }
            }

            // With no valid alias, the method returns while the table is still null from reset().
            if (listBlockAliases.size() <= 0)
            {
                return;
            }

            blockAliases = toArrays(listBlockAliases);
        }
        catch (IOException ex)
        {
            Config.warn(stringTable[intTable[9]] + path);
        }
    }

    /**
     * Pads the list with nulls up to each matched id before filling it. For ids {3} on an empty
     * list, four nulls are added for indices 0 to 3, then index 3 gets a new list. An alias that
     * matches several ids is the same object in each of their buckets.
     */
    private static void addToList(List<List<BlockAlias>> listBlockAliases, BlockAlias blockAlias)
    {
        int[] ids = blockAlias.getMatchBlockIds();

        for (int i = 0; i < ids.length; ++i)
        {
            int key = ids[i];

            while (key >= listBlockAliases.size())
            {
                listBlockAliases.add(null);
            }

            List<BlockAlias> list = listBlockAliases.get(key);

            if (list == null)
            {
                list = new ArrayList<>();
                listBlockAliases.set(key, list);
            }

            list.add(blockAlias);
        }
    }

    /**
     * The array length equals the list size. Padded null slots stay null, and getMappedBlockId
     * treats a null slot as an id with no alias.
     */
    private static BlockAlias[][] toArrays(List<List<BlockAlias>> listBlockAliases)
    {
        BlockAlias[][] aliases = new BlockAlias[listBlockAliases.size()][];

        for (int i = 0; i < aliases.length; ++i)
        {
            List<BlockAlias> list = listBlockAliases.get(i);

            if (list != null)
            {
                aliases[i] = list.toArray(new BlockAlias[list.size()]);
            }
        }

        return aliases;
    }

    public static void reset()
    {
        blockAliases = null;
    }

    /**
     * Decrypts a Base64 DES string, keyed by the first 8 bytes of the password's digest.
     */
    private static String desDecrypt(String encodeText, String password) {
    	// Any exception is printed, then null is returned, which leaves that string-table slot
    	// null.
    	try {
    		SecretKeySpec aesKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), 8), "DES");
    		Cipher cipher = Cipher.getInstance("DES");
    		
    		cipher.init(Cipher.DECRYPT_MODE, aesKey);
    		byte[] decryptedBytes = cipher.doFinal(Base64.getDecoder().decode(encodeText.getBytes(StandardCharsets.UTF_8)));
    		
    		return new String(decryptedBytes, StandardCharsets.UTF_8);
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
		
    	return null;
    }
    
    /**
     * Decrypts a Base64 string, keyed by the full digest of the password.
     */
    private static String desDecryptDefault(String encodeText, String password) {
    	// Reads the same Base64 input and returns UTF-8 text like desDecrypt, and also returns
    	// null on any failure.
    	try {
    		SecretKeySpec aesKey = new SecretKeySpec(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), "");
    		Cipher cipher = Cipher.getInstance("");
    		
    		cipher.init(Cipher.DECRYPT_MODE, aesKey);
    		byte[] decryptedBytes = cipher.doFinal(Base64.getDecoder().decode(encodeText.getBytes(StandardCharsets.UTF_8)));
    		
    		return new String(decryptedBytes, StandardCharsets.UTF_8);
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
		
    	return null;
    }
    
    /**
     * Decodes Base64, then XORs each char with the password's chars in turn.
     */
	private static String decodeXorString(String encodeText, String password) {
		encodeText = new String(Base64.getDecoder().decode(encodeText.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder sb = new StringBuilder();
		char[] p = password.toCharArray();
		// The key position starts at intTable[0], which is 0, and wraps. With a three-char
		// password, char 4 of the text is XORed with password char 1.
		int mapPos = intTable[0];
		
		for (char c : encodeText.toCharArray()) {
			sb.append((char) (c ^ p[mapPos++ % p.length]));
		}
		
		return String.valueOf(sb);
	}
	
	private static int[] intTable;
	private static String[] stringTable;
	
	/**
	 * Maps logical indexes to string-table slots. Indexes 6 to 9 hold 5 to 8, so lookups through
	 * them land on slots 5 to 8. Index 0x0A holds 9, the size of the string table.
	 */
	private static void initIntTable() {
		intTable = new int[0x0b];
		intTable[0x00] = 0;
		intTable[0x01] = 1;
		intTable[0x02] = 2;
		intTable[0x03] = 3;
		intTable[0x04] = 4;
		intTable[0x05] = -1;
		intTable[0x06] = 5;
		intTable[0x07] = 6;
		intTable[0x08] = 7;
		intTable[0x09] = 8;
		intTable[0x0A] = 9;
	}

	private static void initStringTable() {
		// Sized by intTable[0x0A], giving slots 0 to 8, and every slot is reached only through
		// intTable.
		stringTable = new String[intTable[0x0A]];
		stringTable[intTable[0]] = desDecrypt("", "");
		stringTable[intTable[1]] = desDecrypt("", "");
		stringTable[intTable[2]] = decodeXorString("", "");
		stringTable[intTable[3]] = desDecrypt("", "");
		stringTable[intTable[4]] = desDecryptDefault("", "");
		stringTable[intTable[6]] = desDecrypt("", "");
		stringTable[intTable[7]] = decodeXorString("", "");
		stringTable[intTable[8]] = desDecrypt("", "");
		stringTable[intTable[9]] = desDecryptDefault("", "");
	}
	
	static {
		// intTable must be filled first. initStringTable and decodeXorString both read it, and an
		// unset table would throw NullPointerException.
		initIntTable();
		initStringTable();
	}
}
