package com.intellij.ide.license.ui;

// A license-dialog panel that can be told to refresh from its model (SelectionListPanel).
interface Refreshable {
  void onRefresh(long key);
}
