// Stand-in for the rd UI's icon conversion: an icon model of the backend becomes a plain local icon that remembers its id.
@file:JvmName("IconModelConvertersKt")

package com.jetbrains.rd.ui.icons

import com.jetbrains.rd.ide.model.IconModel
import java.awt.Component
import java.awt.Graphics
import javax.swing.Icon

class IconFromModel(val model: IconModel) : Icon {
  override fun paintIcon(c: Component?, g: Graphics, x: Int, y: Int) {
    g.drawRect(x, y, iconWidth - 1, iconHeight - 1)
  }

  override fun getIconWidth(): Int = 16

  override fun getIconHeight(): Int = 16
}

fun IconModel.fromModel(): Icon = IconFromModel(this)
