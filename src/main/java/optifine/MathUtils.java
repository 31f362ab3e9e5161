/*
 * Computes the integer mean of an int array; an empty array gives 0 instead of dividing by zero.
 */
package optifine;

public class MathUtils {
	public static int getAverage(int[] vals) {
		if (isNonPositive(vals.length)) {
			return constants[0];
		} else {
			int sum = constants[0];
			for (int i = constants[0]; !isAtLeast(i, vals.length); ++i) {
				int val = vals[i];
				sum += val;
			}
			// Integer division truncates, so {1, 2} sums to 3 and gives 1.
			return sum / vals.length;
		}
	}

	private static boolean isAtLeast(int i1, int i2) {
		return i1 >= i2;
	}

	private static boolean isNonPositive(int length) {
		return length <= 0;
	}

	private static int[] constants;
	static {
		initConstants();
	}

	private static void initConstants() {
		constants = new int[1];
		MathUtils.constants[0] = 0;
	}
}
