// Stand-in for the IDE platform's EditorNotificationPanel: only its banner Status (colours) is used here.
package com.intellij.ui;

import java.awt.Color;

public class EditorNotificationPanel {
  public enum Status {
    Info(new Color(0xE6EEF7), new Color(0xADC0E5)),
    Success(new Color(0xE8F4E6), new Color(0xB3D9AD)),
    Warning(new Color(0xFFF6DE), new Color(0xF5D7A4)),
    Error(new Color(0xFFF0F0), new Color(0xF5BBBB));

    public final Color background;
    public final Color border;

    Status(Color background, Color border) {
      this.background = background;
      this.border = border;
    }
  }
}
