/*
 * A checked Throwable that only carries a message, passed straight to Throwable.
 */
package me.coconut.open.jlb.operation;

public class Fail extends Throwable {

    public Fail(String msg) {
        super(msg);
    }

}
