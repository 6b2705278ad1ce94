// Stand-in for the IDE platform's HintListener: told when a hint is hidden.
package com.intellij.ui;

import java.util.EventListener;
import java.util.EventObject;

public interface HintListener extends EventListener {
  void hintHidden(EventObject event);
}
