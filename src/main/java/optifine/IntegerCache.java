/*
 * Boxes ints, handing back a shared Integer from a table built at class initialization when the
 * value is non-negative and below constants[0], and a new Integer otherwise. So boxing an in-range
 * value twice yields the same object, while out-of-range values give distinct objects each time.
 */
package optifine;

public class IntegerCache {
    private static final Integer[] cache;
    private static int[] constants;
    private static final int CACHE_SIZE;

    static {
        init();
        // CACHE_SIZE and the table length are both taken from constants[0], so the range check in
        // valueOf matches the table size.
        CACHE_SIZE = IntegerCache.constants[0];
        cache = IntegerCache.makeCache(IntegerCache.constants[0]);
    }

    public static Integer valueOf(int value) {
        Integer result;
        // Both bounds are checked before indexing, so negative values and values at or above the
        // size never touch the table.
        if (IntegerCache.isNonNegative(value) && IntegerCache.isLessThan(value, constants[0])) {
            result = cache[value];
        } else {
            result = new Integer(value);
        }
        return result;
    }

    private static void init() {
        constants = new int[2];
        constants[0] = -(~0x7040 & 0x75C0) & (~0x6A00 & 0x7F7F);
        constants[1] = (0x61 ^ 0x6E) & ~(0x15 ^ 0x1A);
    }

    private static boolean isNonNegative(int n) {
        return n >= 0;
    }

    private static boolean isGreaterOrEqual(int n, int n2) {
        return n >= n2;
    }

    private static boolean isLessThan(int n, int n2) {
        return n < n2;
    }

    private static Integer[] makeCache(int size) {
        Integer[] values = new Integer[size];
        // Slots are filled from index constants[1] up to size, each holding an Integer equal to
        // its own index.
        int index = constants[1];
        while (!IntegerCache.isGreaterOrEqual(index, size)) {
            values[index] = new Integer(index);
            ++index;
        }
        return values;
    }
}
