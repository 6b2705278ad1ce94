// Stand-in for the IDE platform's FilteringListModel: the elements of another list model that pass a filter, refiltered when that model changes.
package com.intellij.ui.speedSearch;

import com.intellij.openapi.util.Condition;

import javax.swing.AbstractListModel;
import javax.swing.ListModel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import java.util.ArrayList;
import java.util.List;

public class FilteringListModel<T> extends AbstractListModel<T> {
  private final ListModel<T> originalModel;
  private final List<T> data = new ArrayList<>();
  private Condition<? super T> filter;

  public FilteringListModel(ListModel<T> originalModel) {
    this.originalModel = originalModel;
    originalModel.addListDataListener(new ListDataListener() {
      @Override
      public void intervalAdded(ListDataEvent e) {
        refilter();
      }

      @Override
      public void intervalRemoved(ListDataEvent e) {
        refilter();
      }

      @Override
      public void contentsChanged(ListDataEvent e) {
        refilter();
      }
    });
    refilter();
  }

  public void setFilter(Condition<? super T> filter) {
    this.filter = filter;
  }

  public void refilter() {
    int oldSize = data.size();
    data.clear();
    if (oldSize > 0) fireIntervalRemoved(this, 0, oldSize - 1);
    for (int i = 0; i < originalModel.getSize(); i++) {
      T element = originalModel.getElementAt(i);
      if (filter == null || filter.value(element)) data.add(element);
    }
    if (!data.isEmpty()) fireIntervalAdded(this, 0, data.size() - 1);
  }

  @Override
  public int getSize() {
    return data.size();
  }

  @Override
  public T getElementAt(int index) {
    return data.get(index);
  }
}
