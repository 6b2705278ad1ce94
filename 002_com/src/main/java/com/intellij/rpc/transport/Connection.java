/*
 * Per-connection operations: deliver and receive Message objects, disconnect, wait, and resolve an
 * Endpoint; receive may fail with StreamException or RemoteException.
 */
package com.intellij.rpc.transport;

public interface Connection {
    void deliver(Message msg, int length, short defaultRegistry, int msgId);

    Message receive(long remaining) throws StreamException, RemoteException;

    void disconnect(long remaining);

    void await(int remaining, short size, int registry_) throws InterruptedException;

    Endpoint endpointFor(int remaining, short size, int registry_);
}
