// Stand-in for the IDE platform's EditorColorsManager: the global color scheme, and the topic of its changes.
package com.intellij.openapi.editor.colors;

import com.intellij.util.messages.Topic;

public class EditorColorsManager {
  public static final Topic<EditorColorsListener> TOPIC = new Topic<>("EditorColorsListener", EditorColorsListener.class);

  private static final EditorColorsManager INSTANCE = new EditorColorsManager();

  private final EditorColorsScheme globalScheme = new EditorColorsScheme();

  public static EditorColorsManager getInstance() {
    return INSTANCE;
  }

  public EditorColorsScheme getGlobalScheme() {
    return globalScheme;
  }
}
