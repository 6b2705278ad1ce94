package com.intellij.ide.license.dialog;

// Where a license-dialog action was started from (BannerPanel: the buttons of its banners); the panel's context
// provider makes the context that the action's handler runs with from it.
public enum ActionContext {
  BANNER
}
