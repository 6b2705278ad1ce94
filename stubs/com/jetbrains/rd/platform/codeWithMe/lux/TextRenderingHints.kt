// Stand-in for the rd platform's conversions between AWT text rendering hints and the model's values.
@file:JvmName("TextRenderingHintsKt")

package com.jetbrains.rd.platform.codeWithMe.lux

import com.jetbrains.codeWithMe.model.RemoteAntiAliasing
import java.awt.RenderingHints

fun Any?.textAntiAliasingHintToLx(): RemoteAntiAliasing = when (this) {
  RenderingHints.VALUE_TEXT_ANTIALIAS_OFF, RenderingHints.VALUE_TEXT_ANTIALIAS_DEFAULT, null -> RemoteAntiAliasing.Off
  RenderingHints.VALUE_TEXT_ANTIALIAS_ON, RenderingHints.VALUE_TEXT_ANTIALIAS_GASP -> RemoteAntiAliasing.Greyscale
  else -> RemoteAntiAliasing.Subpixel
}

fun RemoteAntiAliasing.toAwtHint(): Any = when (this) {
  RemoteAntiAliasing.Off -> RenderingHints.VALUE_TEXT_ANTIALIAS_OFF
  RemoteAntiAliasing.Greyscale -> RenderingHints.VALUE_TEXT_ANTIALIAS_ON
  RemoteAntiAliasing.Subpixel -> RenderingHints.VALUE_TEXT_ANTIALIAS_LCD_HRGB
}

fun Any?.fractionalMetricsEnabled(): Boolean = this == RenderingHints.VALUE_FRACTIONALMETRICS_ON

fun Boolean.fractionalMetricsAwtHint(): Any =
  if (this) RenderingHints.VALUE_FRACTIONALMETRICS_ON else RenderingHints.VALUE_FRACTIONALMETRICS_OFF
