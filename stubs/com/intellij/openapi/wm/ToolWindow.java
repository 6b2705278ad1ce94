// Stand-in for the IDE platform's ToolWindow: a tool window, known by its id.
package com.intellij.openapi.wm;

public interface ToolWindow {
  String getId();

  default boolean isVisible() {
    return false;
  }

  default boolean isActive() {
    return false;
  }

  default com.intellij.ui.content.ContentManager getContentManager() {
    throw new UnsupportedOperationException("The tool window " + getId() + " has no contents");
  }

  default void show() {
  }

  default void activate() {
  }

  default void hide() {
  }
}
