/*
 * Checked exception that carries nothing but an error message string.
 */
package me.coconut.open.csc.network.exception;

public class ConnectionException extends Exception {

    public ConnectionException(String errorMessage) {
        super(errorMessage);
    }

}
