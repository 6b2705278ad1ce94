/*
 * ArrowLabel whose perform runs the supplied Runnable and ignores its seed; the text and icon go
 * to the superclass.
 */
package com.intellij.ide.remote.proxy;

import javax.swing.Icon;

class RunnableActionItem extends ArrowLabel {
  final Runnable action;

  RunnableActionItem(long seed, String text, Icon icon, Runnable action) {
    super(text, seed ^ 0x1dc1f2de1c60L, icon);
    this.action = action;
  }

  @Override
  protected void perform(long seed) {
    action.run();
  }
}
