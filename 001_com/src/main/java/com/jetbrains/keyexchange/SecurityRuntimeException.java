/*
 * Unchecked base exception, built with or without a message, that InvalidSecurityException
 * extends.
 */
package com.jetbrains.keyexchange;

public class SecurityRuntimeException extends RuntimeException {

    public SecurityRuntimeException() {
    }

    public SecurityRuntimeException(String message) {
        super(message);
    }

}
