// Stand-in for the IDE platform's LookupImpl: a lookup holding its items; refreshing its popup tells its listeners.
package com.intellij.codeInsight.lookup.impl;

import com.intellij.codeInsight.lookup.Lookup;
import com.intellij.codeInsight.lookup.LookupElement;
import com.intellij.codeInsight.lookup.LookupListener;
import com.intellij.openapi.project.Project;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LookupImpl implements Lookup {
  private final Project project;
  private final List<LookupElement> items = new CopyOnWriteArrayList<>();
  private final List<LookupListener> listeners = new CopyOnWriteArrayList<>();

  public LookupImpl(Project project) {
    this.project = project;
  }

  @Override
  public Project getProject() {
    return project;
  }

  @Override
  public void addLookupListener(LookupListener listener) {
    listeners.add(listener);
  }

  public List<LookupElement> getItems() {
    return List.copyOf(items);
  }

  public void addItem(LookupElement item) {
    items.add(item);
  }

  /**
   * Unlike the platform's refreshUi, which takes two flags and repaints the popup, this one only
   * calls each listener's uiRefreshed.
   */
  public void refreshUi() {
    for (LookupListener listener : listeners) {
      listener.uiRefreshed();
    }
  }
}
