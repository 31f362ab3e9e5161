/*
 * Checks that writing data at an address already in a DataList adds its second value beside the
 * first, and that reading an address never added gives null.
 */
package me.coconut.open.jlb.math.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

import me.coconut.open.jlb.creation.Factory;

class DataListTest {

	@Test
	void writesAndReadsByAddress() {
		DataList list = new DataList();
		list.add(Factory.data("speed", 1));
		// A null first value leaves the stored 1 in place, while 2 becomes the second value.
		list.writeData(Factory.data("speed", null, 2));
		Data data = list.readByAddress("speed");
		assertEquals("speed", data.getDecompressedAddress());
		assertEquals(1, data.getValueA());
		assertEquals(2, data.getValueB());
		assertNull(list.readByAddress("jump"));
	}
}
