// Stand-in for the IDE platform's PlatformCoreDataKeys: the data key of the items selected in a tree or list.
package com.intellij.openapi.actionSystem;

public class PlatformCoreDataKeys {
  public static final DataKey<Object[]> SELECTED_ITEMS = DataKey.create("selectedItems");
}
