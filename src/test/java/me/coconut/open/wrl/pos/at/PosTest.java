package me.coconut.open.wrl.pos.at;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class PosTest {

	@Test
	void positionsHoldTheirCoordinates() {
		Pos4D pos = new Pos4D(1, 2, 3, 4);
		assertEquals(1, pos.getX());
		assertEquals(2, pos.getY());
		assertEquals(3, pos.getZ());
		assertEquals(4, pos.getW());
		pos.setY(5);
		assertEquals(5, pos.getY());
		assertEquals(1, pos.getX());
	}
}
