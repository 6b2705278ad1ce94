/*
 * Package-private checked base of the transport exceptions; fillInStackTrace returns itself, so no
 * stack trace is ever recorded.
 */
package com.intellij.rpc.transport;

abstract class TransportException extends Exception {
    protected TransportException() {}
    protected TransportException(final String message) { super(message); }
    @Override
    public synchronized Throwable fillInStackTrace() { return this; }
}
