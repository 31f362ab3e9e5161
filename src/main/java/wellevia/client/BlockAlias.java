package wellevia.client;

import java.util.LinkedHashSet;
import java.util.Set;

import optifine.MatchBlock;

/** A block id that the shaders see in place of the blocks (and metadata) it matches. */
public class BlockAlias {

	private int blockId;
	private MatchBlock[] matchBlocks;

	public BlockAlias(int blockId, MatchBlock[] matchBlocks) {
		this.blockId = blockId;
		this.matchBlocks = matchBlocks;
	}

	public int getBlockId() {
		return blockId;
	}

	public boolean matches(int id, int metadata) {
		for (MatchBlock matchBlock : matchBlocks) {
			if (matchBlock.matches(id, metadata)) {
				return true;
			}
		}

		return false;
	}

	/** The ids of the matched blocks, each once. */
	public int[] getMatchBlockIds() {
		Set<Integer> ids = new LinkedHashSet<Integer>();

		for (MatchBlock matchBlock : matchBlocks) {
			ids.add(matchBlock.getBlockId());
		}

		int[] result = new int[ids.size()];
		int i = 0;

		for (int id : ids) {
			result[i++] = id;
		}

		return result;
	}
}
