// Stand-in for the IDE platform's FindPopupPanel: the Find in Files popup of a project; its scope row comes from the FindPopupScopeUIProvider service, and each usage that the search finds is a row (a FindPopupItem) of its results table.
package com.intellij.find.impl;

import com.intellij.openapi.Disposable;
import com.intellij.openapi.project.Project;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class FindPopupPanel {
  // The rows the popup shows; the search stops when they are full.
  public static final int MAX_USAGES = 100;

  private final Project project;
  private final JTable resultsTable = new JTable(new DefaultTableModel(0, 1));
  private final FindPopupScopeUI scopeUI;

  public FindPopupPanel(Project project) {
    this.project = project;
    scopeUI = FindPopupScopeUIProvider.getInstance().create(this);
  }

  public Project getProject() {
    return project;
  }

  public JTable getResultsTable() {
    return resultsTable;
  }

  // Searches the text anew in the scope row's scope while searching lives.
  public void findSettingsChanged(Disposable searching, String stringToFind, boolean caseSensitive) {
    DefaultTableModel rows = (DefaultTableModel)resultsTable.getModel();
    rows.setRowCount(0);
    scopeUI.findUsages(searching, stringToFind, caseSensitive, usage -> {
      rows.addRow(new Object[]{new FindPopupItem(usage)});
      return rows.getRowCount() < MAX_USAGES;
    });
  }
}
