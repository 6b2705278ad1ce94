package com.intellij.ide.view;

/**
 * Owner of a {@link ViewFlags} set: the view makes its flags with its key parts; the flags reach the view's other
 * members by reflection.
 */
class View {
  /** The selected/expanded/focused flags of this view. */
  final ViewFlags flags;

  View(int keyHigh, int keyMiddle, int keyLow) {
    flags = new ViewFlags(keyHigh, keyMiddle, keyLow, this);
  }
}
