// Stand-in for the IDE platform's LightweightHint: a hint that keeps the listeners told when it is hidden.
package com.intellij.ui;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LightweightHint {
  private final List<HintListener> listeners = new CopyOnWriteArrayList<>();

  public void removeHintListener(HintListener listener) {
    listeners.remove(listener);
  }
}
