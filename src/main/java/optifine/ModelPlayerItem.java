/*
 * A ModelBase subclass whose constructor sets isChild to false, because constants[0] is 0.
 */
package optifine;

import net.minecraft.client.model.ModelBase;

public class ModelPlayerItem extends ModelBase {
	public ModelPlayerItem() {
		isChild = constants[0] != 0;
	}

	private static int[] constants;
	static {
		initConstants();
	}

	private static void initConstants() {
		constants = new int[1];
		ModelPlayerItem.constants[0] = 0;
	}
}
