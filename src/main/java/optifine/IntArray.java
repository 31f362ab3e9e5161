/*
 * Fixed-size int buffer with a write cursor, position, and a high-water mark, limit. The
 * sequential puts write at position and advance it, while put(index, value) writes anywhere
 * without moving position, and every put raises limit to the furthest end written so far. clear
 * resets both markers but not the contents, so getArray can still show old values past limit. Any
 * write outside the array's length throws ArrayIndexOutOfBoundsException.
 */
package optifine;

public class IntArray {
    private int position;
    private int[] array = null;
    private static int [] constants;
    /**
     * Only grows during puts; clear is the only thing that lowers it.
     */
    private int limit;

    static {
        init();
    }

    public int getLimit() {
        return this.limit;
    }

    public IntArray(int size) {
        this.position = constants[0];
        this.limit = constants[0];
        this.array = new int[size];
    }

    private static boolean isGreaterOrEqual(int n, int n2) {
        return n >= n2;
    }

    private static void init() {
        constants = new int[2];
        constants[0] = (0xA6 ^ 0x86) & ~(0x57 ^ 0x77);
        constants[1] = " ".length();
    }

    public void put(int index, int value) {
        this.array[index] = value;
        if (IntArray.isLessThan(this.limit, index + constants[1])) {
            this.limit = index + constants[1];
        }
    }

    public void put(int value) {
        this.array[this.position] = value;
        this.position += constants[1];
        if (IntArray.isLessThan(this.limit, this.position)) {
            this.limit = this.position;
        }
    }

    public int getPosition() {
        return this.position;
    }

    /**
     * Returns the backing field itself, so changes the caller makes are seen by later get calls.
     */
    public int[] getArray() {
        return this.array;
    }

    /**
     * No bounds check; a position outside the array only fails on the next sequential put.
     */
    public void position(int position) {
        this.position = position;
    }

    private static boolean isLessThan(int n, int n2) {
        return n < n2;
    }

    /**
     * limit is updated once after the loop, so if a write fails midway, position has already
     * advanced past limit.
     */
    public void put(int[] values) {
        int length = values.length;
        for (int index = constants[0]; !IntArray.isGreaterOrEqual(index, length); ++index) {
            this.array[this.position] = values[index];
            this.position += constants[1];
        }
        if (IntArray.isLessThan(this.limit, this.position)) {
            this.limit = this.position;
        }
    }

    public void clear() {
        this.position = constants[0];
        this.limit = constants[0];
    }

    public int get(int index) {
        return this.array[index];
    }
}
