/*
 * Holds a user's fields in a Group built from the constructor arguments and finds one of them by
 * name.
 */
package me.coconut.open.jlb.security.database;

import java.util.Iterator;

import me.coconut.open.jlb.chain.Group;

public class UserUPID {

    private Group<UField> fields=new Group<>();

    /**
     * Each argument is added in the order given, and duplicates are not checked.
     */
    public UserUPID(UField... profiles) {
        fields = new Group<>();
        for (UField profile : profiles) {
            fields.add(profile);
        }
    }

    /**
     * Walks the group's iterator and returns the first field whose name equals fieldName, or null
     * if none match. A field with a null name throws NullPointerException when it is reached.
     */
    public UField getField(String fieldName) {
        Iterator<UField> iter = fields.iterator();
        while(iter.hasNext()) {
            UField f=iter.next();
            if(f.getName().equals(fieldName)) {
                return f;
            }
        }
        return null;
    }
}
