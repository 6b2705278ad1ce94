/*
 * Message-less transport failure, declared alongside LaunchException by Channel.dispatch.
 */
package com.intellij.rpc.transport;

public class ProtocolException extends TransportException {
    public ProtocolException() {}
}
