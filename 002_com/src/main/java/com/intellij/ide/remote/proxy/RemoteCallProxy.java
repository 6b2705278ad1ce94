package com.intellij.ide.remote.proxy;

import com.intellij.ide.async.ActionContext;
import com.intellij.remote.nodes.RemoteTimeService;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// The texts of the license dialog's entries (OnboardingDialog, SelectionListPanel), read from its Channel: an entry's
// name and owner are the channel's display name. Its other texts are not known here (they were in the emptied
// string tables): none (null), or empty where a text is required.
public class RemoteCallProxy implements ValueLookup {
  private final Channel channel;

  RemoteCallProxy(long key, Channel channel) {
    this.channel = channel;
  }

  @Override
  public @NotNull String describeEntry(@NotNull ActionContext actionContext, long key) {
    return channel.getDisplayName(key, actionContext);
  }

  @Override
  public @Nullable String findNameFor(long key, @NotNull RemoteTimeService remoteTimeService) {
    return null;
  }

  @Override
  public @NotNull String formatEntry(int keyHigh, short keyMiddle, @NotNull RemoteTimeService remoteTimeService, int keyLow) {
    return "";
  }

  @Override
  public @Nullable String resolveAlias(@NotNull RemoteTimeService remoteTimeService, long key) {
    return null;
  }

  @Override
  public @Nullable String lookupTitle(@NotNull RemoteTimeService remoteTimeService, long key) {
    return null;
  }

  @Override
  public @Nullable String describeStatus(@NotNull RemoteTimeService remoteTimeService, int keyHigh, short keyMiddle, int keyLow) {
    return null;
  }

  @Override
  public @Nullable String describeOwner(@NotNull RemoteTimeService remoteTimeService, @NotNull ActionContext actionContext, long key) {
    return channel.getDisplayName(key, actionContext);
  }
}
