/*
 * Button model whose isRollover is always false; it also holds the ShareFlowLayout passed at
 * construction.
 */
package com.intellij.ide.remote.proxy;

import javax.swing.DefaultButtonModel;

class NonRolloverButtonModel extends DefaultButtonModel {

  final ShareFlowLayout layout;

  NonRolloverButtonModel(ShareFlowLayout layout) {
    this.layout = layout;
  }

  @Override
  public boolean isRollover() {
    return false;
  }
}
