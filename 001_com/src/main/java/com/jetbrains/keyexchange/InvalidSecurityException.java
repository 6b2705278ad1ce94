/*
 * Unchecked SecurityRuntimeException subtype, built with or without a message, adding no
 * behaviour.
 */
package com.jetbrains.keyexchange;

public class InvalidSecurityException extends SecurityRuntimeException {

    public InvalidSecurityException() {
    }

    public InvalidSecurityException(String message) {
        super(message);
    }
}
