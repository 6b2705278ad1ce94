// Stand-in for the IDE platform's XValuePlace: where a value is shown.
package com.intellij.xdebugger.frame;

public enum XValuePlace {
  TREE, TOOLTIP
}
