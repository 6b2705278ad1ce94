// Stand-in for the rd platform's text attribute conversions: the backend's text attributes as the client's.
@file:JvmName("TextAttributesKt")

package com.jetbrains.rd.platform.codeWithMe.util

import com.intellij.ui.SimpleTextAttributes
import com.jetbrains.codeWithMe.model.RdTextAttributes
import java.awt.Color

fun RdTextAttributes.toInstance(): SimpleTextAttributes = SimpleTextAttributes(fontStyle, foreground?.let { Color(it) })
