package com.intellij.ide.remote.proxy;

import javax.accessibility.AccessibleContext;
import javax.swing.JButton;

// A push button of the license dialog whose accessible context is AccessiblePushButton.
class ButtonBase extends JButton {
  @Override
  public AccessibleContext getAccessibleContext() {
    return accessibleContext != null ? accessibleContext : (accessibleContext = new AccessiblePushButton(this));
  }

  // Lets AccessiblePushButton (same package) extend AbstractButton's protected AccessibleAbstractButton.
  class AccessibleBase extends AccessibleAbstractButton {
  }
}
