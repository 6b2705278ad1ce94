// Stand-in for the IDE platform's DataManager: the data context of a component, answered by the data providers registered on it and on its parents.
package com.intellij.ide;

import com.intellij.openapi.actionSystem.DataContext;
import com.intellij.openapi.actionSystem.DataProvider;

import javax.swing.JComponent;
import java.awt.Component;

public class DataManager {
  private static final DataManager instance = new DataManager();

  public static DataManager getInstance() {
    return instance;
  }

  public static void registerDataProvider(JComponent component, DataProvider provider) {
    component.putClientProperty(DataProvider.class, provider);
  }

  public DataContext getDataContext(Component component) {
    return dataId -> {
      for (Component c = component; c != null; c = c.getParent()) {
        if (c instanceof JComponent && ((JComponent)c).getClientProperty(DataProvider.class) instanceof DataProvider provider) {
          Object data = provider.getData(dataId);
          if (data != null) return data;
        }
      }
      return null;
    };
  }
}
