// Stand-in for the rd swing library's Graphics2D helpers: fills a rectangle in a colour, keeping the graphics' own colour.
@file:JvmName("GraphicsKt")

package com.jetbrains.rd.swing

import java.awt.Color
import java.awt.Graphics2D
import java.awt.Rectangle

fun Graphics2D.fillRect(rect: Rectangle, color: Color) {
  val old = this.color
  this.color = color
  fillRect(rect.x, rect.y, rect.width, rect.height)
  this.color = old
}
