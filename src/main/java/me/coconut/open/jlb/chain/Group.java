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
        return isEqual(size(), n) ? flags[0] : flags[1];
    }

    private final static boolean isAtLeast(int n0, int n1) {
        return n0 >= n1;
    }

    private final static boolean isEqual(int n0, int n1) {
        return n0 == n1;
    }

    public void copy(int index) {
        add(index + 1, get(index));
    }

    public int get(E e) {
        return indexOf(e);
    }

    public E queue(int index) {
        E e = get(index);
        remove(index);
        return e;
    }

    public Group<E> sub(int l) {
        return sub(l, size());
    }

    public ArrayList asArray() {
        return (ArrayList) this;
    }

    public Group<E> invert() {
        Group<E> e = new Group<>();
        for (int i = size() - 1; !isNegative(i); i--) {
            e.add(get(i));
        }
        return e;
    }

    public Group<E> sub(int l, int r) {
        Group<E> e = new Group<>();
        for (int i = l; !isAtLeast(i, r); i++)
            e.add(get(i));
        return e;
    }

}
