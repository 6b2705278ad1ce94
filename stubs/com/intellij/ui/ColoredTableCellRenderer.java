// Stand-in for the IDE platform's ColoredTableCellRenderer: a table cell drawn as pieces of text, each with its attributes, that the subclass appends.
package com.intellij.ui;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

public abstract class ColoredTableCellRenderer extends JPanel implements TableCellRenderer {
  private final List<String> fragments = new ArrayList<>();
  private final List<SimpleTextAttributes> attributes = new ArrayList<>();

  protected abstract void customizeCellRenderer(JTable table, Object value, boolean selected, boolean hasFocus, int row, int column);

  public void append(String fragment, SimpleTextAttributes attributes) {
    fragments.add(fragment);
    this.attributes.add(attributes);
  }

  public void clear() {
    fragments.clear();
    attributes.clear();
  }

  @Override
  public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
    clear();
    customizeCellRenderer(table, value, isSelected, hasFocus, row, column);
    return this;
  }

  /** The text of the appended pieces */
  public CharSequence getCharSequence(boolean mainOnly) {
    return String.join("", fragments);
  }

  public List<SimpleTextAttributes> getAttributes() {
    return List.copyOf(attributes);
  }
}
