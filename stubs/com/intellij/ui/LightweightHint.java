// Stand-in for the IDE platform's LightweightHint: a hint around a component; hiding it tells its listeners.
package com.intellij.ui;

import javax.swing.JComponent;
import java.util.EventObject;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LightweightHint {
  private final JComponent component;
  private final List<HintListener> listeners = new CopyOnWriteArrayList<>();
  private boolean visible = true;

  public LightweightHint(JComponent component) {
    this.component = component;
  }

  public JComponent getComponent() {
    return component;
  }

  public void addHintListener(HintListener listener) {
    listeners.add(listener);
  }

  public void removeHintListener(HintListener listener) {
    listeners.remove(listener);
  }

  public boolean isVisible() {
    return visible;
  }

  public void hide() {
    if (!visible) return;
    visible = false;
    EventObject event = new EventObject(this);
    for (HintListener listener : listeners) listener.hintHidden(event);
  }
}
