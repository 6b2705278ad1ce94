/*
 * Operations keyed by a long cgid: dispatch to a listener, error gateway or message, check
 * openness, and close.
 */
package com.intellij.rpc.transport;

import com.intellij.f.rpc.Gateway;

public interface Channel {
    void dispatch(long cgid, Listener l) throws LaunchException, ProtocolException;

    void dispatchError(long cgid, Gateway gw) throws ClosedException;

    void dispatchRequest(long cgid, Message m) throws Exception;

    boolean isOpen(long cgid);

    void close(long cgid);
}
