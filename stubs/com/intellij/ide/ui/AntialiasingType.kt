// Stand-in for the IDE platform's AntialiasingType: the text antialiasing of the UI and of the editor, as an AWT rendering hint (greyscale for both).
package com.intellij.ide.ui

import java.awt.RenderingHints

enum class AntialiasingType {
  SUBPIXEL, GREYSCALE, OFF;

  companion object {
    @JvmStatic
    fun getKeyForCurrentScope(inEditor: Boolean): Any? = RenderingHints.VALUE_TEXT_ANTIALIAS_ON
  }
}
