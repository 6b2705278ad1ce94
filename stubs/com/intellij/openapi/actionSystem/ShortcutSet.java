// Stand-in for the IDE platform's ShortcutSet: the key strokes of an action's shortcut.
package com.intellij.openapi.actionSystem;

import javax.swing.KeyStroke;

public interface ShortcutSet {
  KeyStroke[] getKeyStrokes();
}
