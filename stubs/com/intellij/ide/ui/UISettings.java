// Stand-in for the IDE platform's UISettings: tells UISettingsListener subscribers on the application bus that the UI settings changed.
package com.intellij.ide.ui;

import com.intellij.openapi.application.ApplicationManager;
import com.intellij.util.messages.Topic;

public final class UISettings {
  private static final UISettings INSTANCE = new UISettings();

  public static UISettings getInstance() {
    return INSTANCE;
  }

  public void fireUISettingsChanged() {
    ApplicationManager.getApplication().getMessageBus().syncPublisher(UISettingsListener.TOPIC).uiSettingsChanged(this);
  }

  public interface UISettingsListener {
    Topic<UISettingsListener> TOPIC = new Topic<>(UISettingsListener.class);

    void uiSettingsChanged(UISettings uiSettings);
  }

  /** The fractional-metrics hint of the editor's text (off, as the IDE's default). */
  public static Object editorFractionalMetricsHint = java.awt.RenderingHints.VALUE_FRACTIONALMETRICS_OFF;
}
