/*
 * Builds a vertex format element that the superclass sees as PADDING at index zero, while storing
 * the caller's usage code separately in sUsage.
 */
package wellevia.client;

import net.minecraft.client.renderer.vertex.VertexFormatElement;

public class SVertexFormatElement extends VertexFormatElement {

	private static int[] indexTable;
	int sUsage;

	public SVertexFormatElement(int usage, VertexFormatElement.EnumType type, int count) {

		super(indexTable[0], type, VertexFormatElement.EnumUsage.PADDING, count);

		this.sUsage = usage;
	}

	private static void initIndexTable() {
		indexTable = new int[1];

		// Evaluates to 0, the element index passed to the superclass
		indexTable[0] = 32 ^ 32;
	}

	static {
		// Runs at class load, so indexTable is filled before any constructor reads it.
		initIndexTable();
	}
}
