/*
 * Wraps an ArrayList that may hold null slots and keeps a running count of its non-null entries,
 * adjusted by every add, set, remove and clear. The count lets compact() find the share of filled
 * slots without scanning. When the list is larger than its initial capacity and that share is at
 * or below the load factor, compact() moves the non-null elements down in order and trims the
 * tail. The static block fills the constants table before any constructor or method can read it.
 */
package optifine;

import java.util.ArrayList;

public class CompactArrayList
{
    private ArrayList list;
    /**
     * Number of non-null elements; kept correct only because the backing list is private and every
     * mutator adjusts it.
     */
    private int countValid;
    private int initialCapacity;
    private float loadFactor;
    /**
     * Index 2 is the step used to bump the count, index 0 the default capacity, and index 1 the
     * starting slot and reset value.
     */
    private static int[] constants;
    
    private static void initConstants() {
        CompactArrayList.constants = new int[3];
        CompactArrayList.constants[0] = (0x8B ^ 0x81);
        CompactArrayList.constants[1] = (35 + 159 - 142 + 85 & (143 + 5 - 10 + 73 ^ 128 + 8 - 83 + 130));
        CompactArrayList.constants[2] = " ".length();
    }
    
    public int getCountValid() {
        return this.countValid;
    }
    
    /**
     * The count changes only when the slot's object actually changes identity: putting x where
     * null was adds one, putting null over x subtracts one, and swapping two non-null objects
     * leaves it unchanged.
     */
    public Object set(final int index, final Object element) {
        final Object previous = this.list.set(index, element);
        if (isNotIdentical(element, previous)) {
            if (isNull(previous)) {
                this.countValid += CompactArrayList.constants[2];
            }
            if (isNull(element)) {
                this.countValid -= CompactArrayList.constants[2];
            }
        }
        return previous;
    }
    
    public Object get(final int index) {
        return this.list.get(index);
    }
    
    public boolean isEmpty() {
        return this.list.isEmpty();
    }
    
    public void compact() {
        // An empty list just gets cleared, which also resets the count.
        if (isNotPositive(this.countValid) && isNotPositive(this.list.size())) {
            this.clear();
            "".length();
            if (-(0x84 ^ 0x9E ^ (0x9F ^ 0x89)) >= 0) {
                return;
            }
        }
        else if (isGreaterThan(this.list.size(), this.initialCapacity)) {
            // For example, 2 non-null entries in 4 slots give a load of 0.5, which qualifies under
            // the default 0.75.
            final float load = this.countValid * 1.0f / this.list.size();
            // compareFloat yields a non-positive result only when load is less than or equal to
            // the factor, so a NaN load never compacts.
            if (isNotPositive(compareFloat(load, this.loadFactor))) {
                int free = CompactArrayList.constants[1];
                // Moves non-null elements down in order; free is the next free slot.
                for (int i = CompactArrayList.constants[1]; !isAtLeast(i, this.list.size()); ++i) {
                    final Object value = this.list.get(i);
                    if (isNotNull(value)) {
                        if (isNotEqual(i, free)) {
                            this.list.set(free, value);
                            "".length();
                        }
                        ++free;
                    }
                }
                // Trims from the end so no element shifts; the size afterwards equals free.
                for (int j = this.list.size() - CompactArrayList.constants[2]; !isLessThan(j, free); --j) {
                    this.list.remove(j);
                    "".length();
                }
            }
        }
    }
    
    public Object remove(final int index) {
        // Removing a null slot leaves the count alone.
        final Object removed = this.list.remove(index);
        if (isNotNull(removed)) {
            this.countValid -= CompactArrayList.constants[2];
        }
        return removed;
    }
    
    public CompactArrayList() {
        this(CompactArrayList.constants[0], 0.75f);
    }
    
    private static boolean isNotEqual(final int n, final int n2) {
        return n != n2;
    }
    
    private static boolean isGreaterThan(final int n, final int n2) {
        return n > n2;
    }
    
    private static boolean isNotPositive(final int n) {
        return n <= 0;
    }
    
    private static boolean isNull(final Object o) {
        return o == null;
    }
    
    private static boolean isNotIdentical(final Object o, final Object o2) {
        return o != o2;
    }
    
    public void add(final int index, final Object element) {
        if (isNotNull(element)) {
            this.countValid += CompactArrayList.constants[2];
        }
        this.list.add(index, element);
    }
    
    public CompactArrayList(final int initialCapacity, final float loadFactor) {
        this.initialCapacity = CompactArrayList.constants[1];
        this.loadFactor = 1.0f;
        this.countValid = CompactArrayList.constants[1];
        // ArrayList rejects a negative capacity here; the earlier field writes are overwritten by
        // the arguments.
        this.list = new ArrayList(initialCapacity);
        this.initialCapacity = initialCapacity;
        this.loadFactor = loadFactor;
    }
    
    public int size() {
        return this.list.size();
    }
    
    private static boolean isNotNull(final Object o) {
        return o != null;
    }
    
    private static boolean isAtLeast(final int n, final int n2) {
        return n >= n2;
    }
    
    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }
    
    public CompactArrayList(final int initialCapacity) {
        this(initialCapacity, 0.75f);
    }
    
    public void clear() {
        this.list.clear();
        this.countValid = CompactArrayList.constants[1];
    }
    
    /**
     * Returns -1, 0 or 1 like Float.compare, but any NaN operand falls through to 1.
     */
    private static int compareFloat(final float n, final float n2) {
        int n3;
        if (n < n2) {
            n3 = -" ".length();
        }
        else if (n == n2) {
            n3 = "".length();
        }
        else {
            n3 = " ".length();
        }
        return n3;
    }
    
    public boolean add(final Object o) {
        if (isNotNull(o)) {
            this.countValid += CompactArrayList.constants[2];
        }
        return this.list.add(o);
    }
    
    static {
        initConstants();
    }
    
    public boolean contains(final Object o) {
        return this.list.contains(o);
    }
}
