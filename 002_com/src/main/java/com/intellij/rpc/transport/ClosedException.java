/*
 * Message-less transport failure, declared by Channel.dispatchError.
 */
package com.intellij.rpc.transport;

public class ClosedException extends TransportException {
    public ClosedException() {}
}
