// Stand-in for the IDE platform's DoNotAskOption: the "do not ask again" check box of a message dialog and what choosing it does.
package com.intellij.openapi.ui;

public interface DoNotAskOption {
  String getDoNotShowMessage();

  /** Called when the dialog closes: toBeShown is false when the box was checked. */
  void setToBeShown(boolean toBeShown, int exitCode);

  abstract class Adapter implements DoNotAskOption {
    public abstract void rememberChoice(boolean isSelected, int exitCode);

    @Override
    public String getDoNotShowMessage() {
      return "Do not ask again";
    }

    @Override
    public void setToBeShown(boolean toBeShown, int exitCode) {
      rememberChoice(!toBeShown, exitCode);
    }
  }
}
