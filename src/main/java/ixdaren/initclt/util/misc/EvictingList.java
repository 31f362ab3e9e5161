/*
 * A LinkedList capped at maxSize that acts as a sliding window: an add at or past the cap removes
 * the oldest element before appending, and isFull reports when the cap is reached.
 */
package ixdaren.initclt.util.misc;

import java.util.Collection;
import java.util.LinkedList;

public final class EvictingList<T> extends LinkedList<T> {
    private static int[] flags;
    private final int maxSize;


    public int getMaxSize() {
        return this.maxSize;
    }

    public EvictingList(final Collection<? extends T> collection, final int maxSize) {
        // The copied collection is not trimmed, so the list can start larger than maxSize, and
        // each later add then removes only one element.
        super(collection);
        this.maxSize = maxSize;
    }

    private static void initFlags() {
        EvictingList.flags = new int[2];
        EvictingList.flags[0] = " ".length();
        // flags[0] is 1 and flags[1] is 0x31 & ~0x31, which is 0, so isFull returns true exactly
        // when size >= maxSize.
        EvictingList.flags[1] = (0x14 ^ 0x25) & ~(0x47 ^ 0x76);
    }

    public boolean isFull() {
        if (isAtLeast(this.size(), this.getMaxSize())) {
            return EvictingList.flags[0] != 0;
        }
        return EvictingList.flags[1] != 0;
    }

    @Override
    public boolean add(final T t) {
        // Drop the oldest element once the size limit is reached.
        if (isAtLeast(this.size(), this.getMaxSize())) {
            this.removeFirst();
            "".length();
        }
        return super.add(t);
    }

    private static boolean isAtLeast(final int n, final int n2) {
        return n >= n2;
    }

    public EvictingList(final int maxSize) {
        this.maxSize = maxSize;
    }

    static {
        initFlags();
    }
}
