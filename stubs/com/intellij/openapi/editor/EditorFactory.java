// Stand-in for the IDE platform's EditorFactory: tells its listeners of each editor created and releases the editors made for a view.
package com.intellij.openapi.editor;

import com.intellij.openapi.Disposable;
import com.intellij.openapi.editor.event.EditorFactoryEvent;
import com.intellij.openapi.editor.event.EditorFactoryListener;
import com.intellij.openapi.util.Disposer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EditorFactory {
  private static final EditorFactory instance = new EditorFactory();
  private final List<EditorFactoryListener> listeners = new CopyOnWriteArrayList<>();

  public static EditorFactory getInstance() {
    return instance;
  }

  public void addEditorFactoryListener(EditorFactoryListener listener, Disposable parentDisposable) {
    listeners.add(listener);
    Disposer.register(parentDisposable, () -> listeners.remove(listener));
  }

  /** Tells the listeners that the editor has been created. */
  public void editorCreated(Editor editor) {
    for (EditorFactoryListener listener : listeners) listener.editorCreated(new EditorFactoryEvent(this, editor));
  }

  public void releaseEditor(Editor editor) {
  }
}
