// Stand-in for the IDE platform's ToolWindow: a tool window, known by its id.
package com.intellij.openapi.wm;

public interface ToolWindow {
  String getId();
}
