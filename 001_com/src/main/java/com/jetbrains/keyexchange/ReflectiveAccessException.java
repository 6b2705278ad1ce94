/*
 * Checked ReflectiveException subtype, built with or without a message.
 */
package com.jetbrains.keyexchange;

public class ReflectiveAccessException extends ReflectiveException {

    public ReflectiveAccessException() {
    }

    public ReflectiveAccessException(String s) {
        super(s);
    }

}
