/*
 * Message-less transport failure, also declared by Connection.receive.
 */
package com.intellij.rpc.transport;

public class StreamException extends TransportException {
	public StreamException() {
	}
}
