package com.jetbrains.thinclient.unattendedHost

import com.intellij.ide.ui.LafManager
import com.intellij.ide.ui.laf.LafManagerImpl
import com.intellij.util.ui.JBFont
import java.awt.Font

/**
 * Returns the default font of the current look and feel, falling back to the label font.
 */
internal object UnattendedHostSessionConvertCurrentThemeToModelDefaultFontClosure : () -> Font {
  override fun invoke(): Font {
    return (LafManager.getInstance() as? LafManagerImpl)?.defaultFont ?: JBFont.label()
  }
}
