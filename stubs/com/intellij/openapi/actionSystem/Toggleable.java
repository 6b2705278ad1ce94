// Stand-in for the IDE platform's Toggleable: marks a presentation as selected through its "selected" client property.
package com.intellij.openapi.actionSystem;

public interface Toggleable {
  String SELECTED_PROPERTY = "selected";

  static void setSelected(Presentation presentation, boolean selected) {
    presentation.putClientProperty(SELECTED_PROPERTY, selected);
  }

  static boolean isSelected(Presentation presentation) {
    return Boolean.TRUE.equals(presentation.getClientProperty(SELECTED_PROPERTY));
  }
}
