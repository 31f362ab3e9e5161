/*
 * A mutable pair of a name and a value of any type. Both parts can be replaced after construction.
 */
package me.coconut.open.jlb.security.database;

/**
 * 字段
 */
public class UField<E> {

    /**
     * UserUPID looks fields up by this name, so a null name makes its lookup throw.
     */
    private String name;
    private E value;

    public E getValue() {
        return value;
    }

    public UField(String name, E value) {
        this.name = name;
        this.value = value;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setValue(E value) {
        this.value = value;
    }
}
