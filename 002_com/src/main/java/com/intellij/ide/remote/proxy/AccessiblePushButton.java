/*
 * Accessibility context for a ButtonBase that reports the push-button role, bound to the given
 * outer instance by the qualified super call.
 */
package com.intellij.ide.remote.proxy;

import javax.accessibility.AccessibleRole;
import javax.swing.AbstractButton;

class AccessiblePushButton extends ButtonBase.AccessibleBase {

  final ButtonBase         outer;

  AccessiblePushButton(ButtonBase outer) {
    outer.super();
    this.outer = outer;
  }

  @Override
  public AccessibleRole getAccessibleRole() {
    return AccessibleRole.PUSH_BUTTON;
  }
}
