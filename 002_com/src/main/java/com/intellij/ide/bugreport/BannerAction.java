package com.intellij.ide.bugreport;

// An action of a license-dialog banner: the name of its link and the handler that the link runs with the context
// of the panel (BannerPanel).
public interface BannerAction {
  String getName();

  Handler getHandler();

  interface Handler {
    void perform(Object context);
  }
}
