/*
 * Contract for turning a key, together with a RemoteTimeService, an ActionContext or both, into
 * @NlsSafe display text. describeEntry and formatEntry promise non-null strings, and the other
 * five methods may return null, so callers must handle that. formatEntry and describeStatus take
 * the key split into int, short and int parts, while the rest take a single long.
 */
package com.intellij.ide.remote.proxy;

import com.intellij.ide.async.ActionContext;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.remote.nodes.RemoteTimeService;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ValueLookup {
    @NlsSafe
    @NotNull
    String describeEntry(@NotNull ActionContext actionContext, long key);

    @NlsSafe
    @Nullable
    String findNameFor(@NotNull long key, @NotNull RemoteTimeService remoteTimeService);

    @NlsSafe
    @NotNull
    String formatEntry(@NotNull int keyHigh, short keyMiddle, @NotNull RemoteTimeService remoteTimeService, int keyLow);

    @NlsSafe
    @Nullable
    String resolveAlias(@NotNull RemoteTimeService remoteTimeService, long key);

    @NlsSafe
    @Nullable
    String lookupTitle(@NotNull RemoteTimeService remoteTimeService, long key);

    @NlsSafe
    @Nullable
    String describeStatus(@NotNull RemoteTimeService remoteTimeService, int keyHigh, short keyMiddle, int keyLow);

    @NlsSafe
    @Nullable
    String describeOwner(@NotNull RemoteTimeService remoteTimeService, @NotNull ActionContext actionContext, long key);
}
