/*
 * Message-less transport failure that Connection.receive may throw.
 */
package com.intellij.rpc.transport;

public class RemoteException extends TransportException {
    public RemoteException() {}
}
