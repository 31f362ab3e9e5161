package optifine;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.world.biome.BiomeGenBase;

/** Reads the values of a properties file: names, number lists, ranges, biomes and blocks. Bad parts are warned about under the context's name. */
public class ConnectedParser
{
	private String context;

	public ConnectedParser(String context)
	{
		this.context = context;
	}

	/** The file name without its folder and extension: "a/b/c.properties" gives "c". */
	public String parseName(String path)
	{
		String name = path;
		int slash = name.lastIndexOf('/');

		if (slash >= 0)
		{
			name = name.substring(slash + 1);
		}

		int dot = name.lastIndexOf('.');

		if (dot >= 0)
		{
			name = name.substring(0, dot);
		}

		return name;
	}

	/** The folder of the file: "a/b/c.properties" gives "a/b", a bare name gives "". */
	public String parseBasePath(String path)
	{
		int slash = path.lastIndexOf('/');
		return slash < 0 ? "" : path.substring(0, slash);
	}

	/** Numbers and ranges ("1 3-5" or "1,3-5") as a list of every number: 1, 3, 4, 5. Null gives null. */
	public int[] parseIntList(String str)
	{
		if (str == null)
		{
			return null;
		}

		List<Integer> list = new ArrayList<Integer>();
		String[] tokens = Config.tokenize(str, " ,");

		for (String token : tokens)
		{
			RangeInt range = this.parseRangeInt(token);

			if (range == null)
			{
				this.warn("Invalid number: " + token);
				continue;
			}

			for (int i = range.getMin(); i <= range.getMax(); ++i)
			{
				list.add(i);
			}
		}

		int[] ints = new int[list.size()];

		for (int i = 0; i < ints.length; ++i)
		{
			ints[i] = list.get(i);
		}

		return ints;
	}

	/** Numbers and ranges ("1 3-5") as ranges. Null gives null, and so does a bad part (after a warning). */
	public RangeListInt parseRangeListInt(String str)
	{
		if (str == null)
		{
			return null;
		}

		RangeListInt list = new RangeListInt();
		String[] tokens = Config.tokenize(str, " ,");

		for (String token : tokens)
		{
			RangeInt range = this.parseRangeInt(token);

			if (range == null)
			{
				this.warn("Invalid range: " + token);
				return null;
			}

			list.addRange(range);
		}

		return list;
	}

	/** "n" or "min-max"; null when it is neither. */
	private RangeInt parseRangeInt(String str)
	{
		int dash = str.indexOf('-', 1);

		if (dash < 0)
		{
			int value = Config.parseInt(str, -1);
			return value < 0 ? null : new RangeInt(value, value);
		}

		int min = Config.parseInt(str.substring(0, dash), -1);
		int max = Config.parseInt(str.substring(dash + 1), -1);
		return min < 0 || max < 0 ? null : new RangeInt(min, max);
	}

	/** Biomes by name, separated by spaces; an unknown name is warned about and left out. Null gives null. */
	public BiomeGenBase[] parseBiomes(String str)
	{
		if (str == null)
		{
			return null;
		}

		List<BiomeGenBase> list = new ArrayList<BiomeGenBase>();
		String[] names = Config.tokenize(str, " ");

		for (String name : names)
		{
			BiomeGenBase biome = this.findBiome(name);

			if (biome == null)
			{
				this.warn("Biome not found: " + name);
			}
			else
			{
				list.add(biome);
			}
		}

		return list.toArray(new BiomeGenBase[list.size()]);
	}

	private BiomeGenBase findBiome(String name)
	{
		for (BiomeGenBase biome : BiomeGenBase.getBiomeGenArray())
		{
			if (biome != null && biome.biomeName != null && biome.biomeName.replace(" ", "").equalsIgnoreCase(name))
			{
				return biome;
			}
		}

		return null;
	}

	/**
	 * Blocks separated by spaces, each a block id or name with an optional metadata list after
	 * a colon: "1", "stone", "stone:1,2", "minecraft:stone:3-5". An unknown block is warned about
	 * and left out. Null gives null.
	 */
	public MatchBlock[] parseMatchBlocks(String str)
	{
		if (str == null)
		{
			return null;
		}

		List<MatchBlock> list = new ArrayList<MatchBlock>();
		String[] tokens = Config.tokenize(str, " ");

		for (String token : tokens)
		{
			MatchBlock matchBlock = this.parseMatchBlock(token);

			if (matchBlock != null)
			{
				list.add(matchBlock);
			}
		}

		return list.toArray(new MatchBlock[list.size()]);
	}

	private MatchBlock parseMatchBlock(String token)
	{
		String[] parts = token.split(":");
		int count = parts.length;
		int[] metadatas = null;

		if (count > 1 && parts[count - 1].matches("[0-9,\\-]+"))
		{
			metadatas = this.parseIntList(parts[count - 1]);
			--count;
		}

		String blockName = parts[0];

		for (int i = 1; i < count; ++i)
		{
			blockName = blockName + ":" + parts[i];
		}

		int blockId = Config.parseInt(blockName, -1);

		if (blockId < 0)
		{
			Block block = Block.getBlockFromName(blockName);

			if (block == null)
			{
				this.warn("Block not found: " + blockName);
				return null;
			}

			blockId = Block.getIdFromBlock(block);
		}

		return new MatchBlock(blockId, metadatas);
	}

	private void warn(String message)
	{
		Config.warn(this.context + ": " + message);
	}
}
