package com.intellij.ide.remote.proxy;

import com.intellij.ide.async.ActionContext;
import com.intellij.ide.consent.RemoteProxy;

// The state of TrialSurveyController's survey for an entry: the account proxy, the channel of entries and the entry
// (its members are reached through the reflection helper).
public class SessionFrontend {
  final RemoteProxy proxy;
  final Channel channel;
  final ActionContext context;

  public SessionFrontend(long key, RemoteProxy proxy, Channel channel, ActionContext context) {
    this.proxy = proxy;
    this.channel = channel;
    this.context = context;
  }
}
