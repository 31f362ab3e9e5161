package optifine;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.util.BlockPos;

import org.junit.jupiter.api.Test;

class BlockPosMTest {

	@Test
	void movesInPlaceAndRoundsDown() {
		BlockPosM pos = new BlockPosM(1, 2, 3);
		pos.setXyz(4, 5, 6);
		assertEquals(new BlockPos(4, 5, 6), pos);
		pos.setXyz(-0.5, 64.9, 2.0);
		assertEquals(new BlockPos(-1, 64, 2), pos);
		assertEquals("-1, 64, 2", pos.toString());
	}
}
