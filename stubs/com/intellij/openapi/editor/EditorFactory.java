// Stand-in for the IDE platform's EditorFactory: releases the editors made for a view.
package com.intellij.openapi.editor;

public class EditorFactory {
  private static final EditorFactory instance = new EditorFactory();

  public static EditorFactory getInstance() {
    return instance;
  }

  public void releaseEditor(Editor editor) {
  }
}
