package com.intellij.ide.bugreport;

import com.intellij.ide.async.ActionContext;
import com.intellij.ide.consent.RemoteProxy;
import com.intellij.ide.remote.proxy.Callback;
import com.intellij.ide.remote.proxy.Channel;

// Base of the license dialog's presenters (TrialSurveyController): a PropertyBinder of the given scope that keeps
// the entry, the channel of entries and the account proxy it presents for.
public abstract class PresenterBase extends PropertyBinder {
  protected final ActionContext context;
  protected final Channel channel;
  protected final RemoteProxy proxy;

  protected PresenterBase(ActionContext context, int keyHigh, Channel channel, RemoteProxy proxy, Callback scope,
                          short keyMiddle, int keyLow) {
    super(keyHigh, keyMiddle, keyLow, scope);
    this.context = context;
    this.channel = channel;
    this.proxy = proxy;
  }
}
