package com.intellij.ide.remote.session;

// An action link of a license message: its text and its link (ActionLinkInfo).
public interface ActionLinkProvider {
  String getActionText(long key);

  String getActionLink(long key);
}
