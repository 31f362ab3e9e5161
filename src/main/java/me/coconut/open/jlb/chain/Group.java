/*
 * An ArrayList subclass with extra list helpers: a size test, duplicating an element in place,
 * removing and returning an element, a reversed copy and half-open slices; each helper builds on
 * the inherited ArrayList methods.
 */
package me.coconut.open.jlb.chain;

import java.util.ArrayList;

public class Group<E> extends ArrayList<E>{

    private final static boolean isNegative(int n) {
        return n < 0;
    }

    private static boolean[] flags;
    static {
        flags = new boolean[2];
        flags[0] = true;
        flags[1] = false;
    }

    public boolean is(int n) {
        // Returns true only when the current size equals n, because flags[0] is true and flags[1]
        // is false.
        return isEqual(size(), n) ? flags[0] : flags[1];
    }

    private final static boolean isAtLeast(int n0, int n1) {
        return n0 >= n1;
    }

    private final static boolean isEqual(int n0, int n1) {
        return n0 == n1;
    }

    public void copy(int index) {
        // Inserts a second reference to the element right after it, shifting later elements right;
        // for example, [a,b,c] with copy(1) becomes [a,b,b,c].
        add(index + 1, get(index));
    }

    public int get(E e) {
        return indexOf(e);
    }

    public E queue(int index) {
        // The element is read before removal, because remove(index) shifts every later element one
        // place left.
        E e = get(index);
        remove(index);
        return e;
    }

    public Group<E> sub(int from) {
        return sub(from, size());
    }

    public ArrayList asArray() {
        return this;
    }

    public Group<E> invert() {
        Group<E> inverted = new Group<>();
        // Walks from the last index down to 0, so the new Group holds the same elements in reverse
        // order; an empty list yields an empty Group.
        for (int i = size() - 1; !isNegative(i); i--) {
            inverted.add(get(i));
        }
        return inverted;
    }

    public Group<E> sub(int from, int to) {
        Group<E> part = new Group<>();
        // The range is half-open (from inclusive, to exclusive): sub(1,3) of [a,b,c,d] gives
        // [b,c], and from >= to gives an empty Group.
        for (int i = from; !isAtLeast(i, to); i++)
            part.add(get(i));
        return part;
    }

}
