package com.intellij.ide.async;

import com.intellij.ide.remote.proxy.ProxyStringSource;
import com.intellij.ide.session.FileException;
import com.intellij.remote.nodes.RemoteTimeService;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// The per-product view of the license dialog's entries: channels, permissions, texts and labels for an entry
// (RemoteStub hands every call on to its ProxyManager); RemoteUiController and ProxyFactory hand it out.
public interface ProxyView {
  ChannelHandle createChannel(ActionContext context, boolean first, boolean second, long key);

  boolean isAllowed(ActionContext context, int keyHigh, boolean first, short keyMiddle, boolean second, int keyLow);

  void notifyPeer(ActionContext context, boolean first, boolean second, long key);

  void handleEvent(long key, ActionContext context);

  void registerListener(ActionContext context, long key, FileException failure);

  List collectItems(ActionContext context, long key, RemoteTimeService timeService);

  String describeTarget(ActionContext context, long key, boolean flag);

  String formatLabel(ActionContext context, long key, boolean flag);

  ProxyStringSource getDefaultProvider(long key);

  String resolveText(@Nullable ActionContext context, long key);

  String getHint(@Nullable ActionContext context, long key);

  String getTitle(@Nullable ActionContext context, long key);

  String buildMessage(int keyHigh, @Nullable ActionContext context, short keyMiddle, int keyLow, @NotNull String text);

  @NotNull String translate(String text, long key);
}
