package com.intellij.ide.async;

// The key of one license-dialog entry (Channel's source, maps of handles and banner models); made by a static
// factory and read by key through ArgPacker only, so no member is declared here.
public final class ActionContext {
  private ActionContext() {
  }
}
