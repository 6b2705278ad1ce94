/*
 * Peer description giving a socket address, a text form and a validity check; it redeclares equals
 * and hashCode, which Message equality relies on.
 */
package com.intellij.rpc.transport;

import java.net.InetSocketAddress;

public interface Endpoint {
    InetSocketAddress getAddress(long cgid);

    String describe(int kind, short cgid, int mode);

    boolean isValid(int remaining, short size, int peerRegistry);

    @Override
    boolean equals(Object o);

    @Override
    int hashCode();
}
