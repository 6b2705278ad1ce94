// Stand-in for the IDE platform's RevealFileAction: opens a file or folder in the system's file manager (when the desktop can).
package com.intellij.ide.actions;

import com.intellij.openapi.diagnostic.Logger;

import java.awt.Desktop;
import java.io.IOException;
import java.nio.file.Path;

public final class RevealFileAction {
  private RevealFileAction() {
  }

  public static void openFile(Path file) {
    try {
      if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.OPEN)) {
        Desktop.getDesktop().open(file.toFile());
        return;
      }
    }
    catch (IOException | RuntimeException e) {
      Logger.getInstance(RevealFileAction.class).warn("Cannot open " + file + ": " + e);
      return;
    }
    Logger.getInstance(RevealFileAction.class).warn("No file manager to open " + file);
  }
}
