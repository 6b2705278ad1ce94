/*
 * Resolves Connection objects by cgid or by connection values, and lists entries for a cgid;
 * listEntries is annotated never to return null.
 */
package com.intellij.rpc.transport;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface Directory {
    Connection lookup(long cgid) throws LaunchException;

    Connection connect(int remaining, short peerRegistry, int flags) throws LaunchException;

    @NotNull
    List listEntries(long cgid);
}
