/*
 * Collects the screen regions covered by two kinds of controls inside a Swing component hierarchy
 * and paints them as translucent overlays onto a Graphics2D. The caller passes components one at a
 * time to handleComponent, together with their ancestor chain. Each call grows or trims two Area
 * accumulators and a path of outlines. Trees, tables and lists that no control covers are
 * inspected through their cell renderers instead. paint reads only what was gathered before it, so
 * it belongs after all components are handled. Colors and the precise-highlighting switch come
 * from registry values whose keys are decoded by the companion on first use.
 */
package com.jetbrains.thinclient.lux.service

import com.intellij.openapi.util.registry.Registry
import com.intellij.openapi.util.registry.RegistryValue
import com.intellij.ui.JBColor
import com.intellij.util.containers.JBIterable
import com.intellij.util.ui.UIUtil
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.ui.bindable.views.utils.BeControlsAccessibleJPanel
import com.jetbrains.thinclient.lux.swing.LuxFrontendPanel
import java.awt.Color
import java.awt.Component
import java.awt.Graphics2D
import java.awt.Rectangle
import java.awt.geom.Area
import java.awt.geom.GeneralPath
import javax.swing.JComponent
import javax.swing.JList
import javax.swing.JTable
import javax.swing.JTree
import javax.swing.ListCellRenderer
import javax.swing.SwingUtilities

/**
 * Holds mutable state for one painting pass. Every rectangle is converted into drawComponent
 * coordinates before it joins an area, so the shapes line up with g when g paints drawComponent.
 */
private class AreaPainter(val drawComponent: Component, val g: Graphics2D) {
  /**
   * Union of visible be-control rectangles, minus the rectangles of lux controls nested in them
   * and of plain components under a lux control.
   */
  private val beControlShape = Area()
  private val luxControlShape = Area()
  /**
   * Outlines of lux controls that sit inside a be control. Their fill is cut out of
   * beControlShape, and this path keeps the cut visible as a border.
   */
  private val beControlLine = GeneralPath()

  fun handleComponent(component: JComponent, parents: JBIterable<Component>) {
    // The first element of the chain is skipped. The nearest remaining control of either kind
    // decides how this component is treated.
    val nearestControl = parents.skip(1).find { isLuxControl(it) || isBeControl(it) }
    val isBeControl = isBeControl(component)
    val isLuxControl = isLuxControl(component)
    val isCoverBeControl = isBeControl(nearestControl)
    val isCoverLuxControl = isLuxControl(nearestControl)
    // A control nested in a control of the same kind is ignored, leaving the outer control's
    // rectangle to stand for it.
    if (isBeControl && isCoverBeControl) return
    if (isLuxControl && isCoverLuxControl) return
    // A be control inside a lux control is added to the be area and removed from the lux area.
    // That spot is then filled with the be color only.
    if (isBeControl) {
      val rectangle = visibleBounds(component, drawComponent)
      beControlShape.add(Area(rectangle))
      // subtract from overlapping lux control area
      if (isCoverLuxControl) luxControlShape.subtract(Area(rectangle))
    }
    else if (isLuxControl) {
      // A lux control inside a be control swaps the roles: it joins the lux area, and its
      // rectangle is cut from the be area and recorded as an outline.
      val rectangle = visibleBounds(component, drawComponent)
      luxControlShape.add(Area(rectangle))
      // subtract from overlapping be control area
      if (isCoverBeControl) {
        beControlLine.append(rectangle, false)
        beControlShape.subtract(Area(rectangle))
      }
    }
    // subtract overlaying lux control area
    else if (isCoverLuxControl) {
      // A plain component covered by a lux control removes its rectangle from both areas, so
      // neither color is filled there.
      val rectangle = visibleBounds(component, drawComponent)
      luxControlShape.subtract(Area(rectangle))
      beControlShape.subtract(Area(rectangle))
    }
    // handle renderers of a component not covered by any control
    else if (!isCoverBeControl) {
      // Only components with no covering control reach here. A plain component under a be control
      // adds nothing, because the be rectangle already spans it.
      handleRenderersIfNeeded(component)
    }
  }

  fun handleRenderersIfNeeded(component: JComponent) {
    // The flag is read from the registry on every call. Its key is decoded through decryptString.
    val preciseHighlighting = Registry.get(
      decryptString(5636010 + (-17845).toChar().code, -5636010 + -(-25030).toChar().code, 107296867307056L.toInt())
    ).asBoolean()

    // Without precise highlighting only the first row or item is examined.
    if (component is JTree) {
      for (i in 0 until component.rowCount) {
        val path = component.getPathForRow(i)
        val nodeValue = path.lastPathComponent

        // Each row renderer is built as unselected, collapsed, a leaf and unfocused. It is then
        // sized to the row bounds, which handleRenderer uses as the cell position.
        val renderer = component.cellRenderer.getTreeCellRendererComponent(component, nodeValue, false, false, true, i, false)
        renderer.setBounds(component.getRowBounds(i))

        handleRenderer(component, renderer, nodeValue, preciseHighlighting)

        if (!preciseHighlighting) break
      }
    }
    else if (component is JTable) {
      // The break sits after the column loop, so without precise highlighting every cell of the
      // first row is still examined.
      for (r in 0 until component.rowCount) {
        for (c in 0 until component.columnCount) {
          val value = component.getValueAt(r, c)
          val renderer = component.getCellRenderer(r, c).getTableCellRendererComponent(component, value, false, false, r, c)
          renderer.setBounds(component.getCellRect(r, c, false))

          handleRenderer(component, renderer, value, preciseHighlighting)
        }

        if (!preciseHighlighting) break
      }
    }
    else if (component is JList<*>) {
      // An empty model skips the loop. The unchecked cast lets elements of any type reach the
      // renderer.
      val n = component.getModel().size
      for (index in 0 until n) {
        val value = component.getModel().getElementAt(index)
        val cellRenderer = component.getCellRenderer() as ListCellRenderer<Any?>
        val renderer = cellRenderer.getListCellRendererComponent(component, value, index, false, false)
        renderer.setBounds(component.getCellBounds(index, index))

        handleRenderer(component, renderer, value, preciseHighlighting)

        if (!preciseHighlighting) break
      }
    }
  }

  fun handleRenderer(component: JComponent, rendererComponent: Component, nodeValue: Any?, preciseHighlighting: Boolean) {
    // Only visible lux and be controls inside the renderer are taken into account.
    val iterable = UIUtil.uiTraverser(rendererComponent).preOrderDfsTraversal().filter { it.isVisible }.filter { isLuxControl(it) || isBeControl(it) }
    // In precise mode each control inside the renderer contributes its own rectangle. The renderer
    // is laid out first so that child bounds are valid.
    if (preciseHighlighting && !isBeControlData(nodeValue)) {
      // Skip renderers outside of the visible area.
      UIUtil.layoutRecursively(rendererComponent)
      // rendererComponent.bounds was set by the caller to the cell rectangle in component
      // coordinates. For example, a cell at y=400 in a view showing y 0..300 gives an empty
      // intersection and is skipped.
      val fullRendererBounds = rendererComponent.bounds.intersection(component.visibleRect)
      if (fullRendererBounds.isEmpty) return

      for (renderer in iterable) {
        val shapeToAddTo = if (isBeControl(renderer)) beControlShape
        else if (isLuxControl(renderer)) luxControlShape
        else continue

        // The control's bounds are mapped into renderer coordinates and clipped to the renderer's
        // size. Parts hanging outside the cell are dropped.
        val convertedBounds = SwingUtilities.convertRectangle(renderer, renderer.bounds, rendererComponent)
          .intersection(Rectangle(0, 0, rendererComponent.width, rendererComponent.height))
        if (convertedBounds.isEmpty) continue

        // Adding the renderer's position turns cell-relative coordinates into component
        // coordinates. For example, a cell at (0,40) with a control at (16,2) gives (16,42), which
        // is then converted to drawComponent space.
        convertedBounds.x = rendererComponent.x + convertedBounds.x
        convertedBounds.y = rendererComponent.y + convertedBounds.y
        val shapeToAdd = SwingUtilities.convertRectangle(component, convertedBounds, drawComponent)
        shapeToAddTo.add(Area(shapeToAdd))
      }
      return
    }

    // Highlighting of the whole item if precise highlighting is not enabled or the node value is a be control.
    val itemRectangle = visibleBounds(component, drawComponent)
    val firstRenderer = iterable.first()
    if (isBeControl(firstRenderer) || isBeControlData(nodeValue)) beControlShape.add(Area(itemRectangle))
    else if (isLuxControl(firstRenderer)) luxControlShape.add(Area(itemRectangle))
  }

  private fun visibleBounds(component: JComponent, drawComponent: Component): Rectangle = SwingUtilities.convertRectangle(component, component.visibleRect, drawComponent)

  fun paint() {
    // Each color combines one registry value for the color and another for its alpha.
    val luxColor = getColor(
      Registry.get(decryptString(265023540 + 27752, -265023540 - 11763, 21298477771604L.toInt())),
      Registry.get(decryptString(265023540 + 27755, -265023540 - 30290, 21298477771604L.toInt()))
    )
    val beColor = getColor(
      Registry.get(decryptString(265023540 + 27754, 265023540 + 28586, 21298477771604L.toInt())),
      Registry.get(decryptString(265023540 + 27749, 265023540 + 13224, 21298477771604L.toInt()))
    )
    // lux behind be
    if (!luxControlShape.isEmpty) {
      // Lux is filled first and be second, so where both areas overlap the be color is painted on
      // top.
      g.color = luxColor
      g.fill(luxControlShape)
    }
    if (!beControlShape.isEmpty) {
      g.color = beColor
      g.fill(beControlShape)
    }
    // The outline uses the be color at full opacity, ignoring the registry alpha.
    g.color = UIUtil.toAlpha(beColor, 255)
    g.draw(beControlLine)
  }

  // Be controls
  private fun isBeControl(component: Component?): Boolean {
    // A be control is any JComponent carrying a non-null value under a particular client property
    // key, or any BeControlsAccessibleJPanel.
    if (component is JComponent && component.getClientProperty(
        decryptString(-637655550 - -24272, 637655550 - (-31726).toChar().code, 53069253538590L.toInt())) != null) return true

    return component is BeControlsAccessibleJPanel
  }

  // Lux controls
  private fun isLuxControl(component: Component?): Boolean = component is LuxFrontendPanel

  private fun isBeControlData(data: Any?): Boolean = data is BeControl

  private fun getColor(colorKey: RegistryValue, alphaKey: RegistryValue): Color {
    // JBColor.MAGENTA is passed to asColor as the default color.
    val color = colorKey.asColor(JBColor.MAGENTA)!!
    val alpha = alphaKey.asInteger()
    // The registry integer replaces the color's own alpha.
    return UIUtil.toAlpha(color, alpha)
  }

  companion object {
    private val encryptedStrings: Array<String?>
    private val decryptedStrings: Array<String?>

    // Unpacks the string table: each chunk after the first is prefixed by its length and xored with a rotating mask.
    init {
      val strings = arrayOfNulls<String>(15)
      var count = 0
      var data = ""
      var chunkLength = 13
      var chunkKey = 48
      var position = -1
      var secondPart = false
      while (true) {
        position++
        val chars = data.substring(position, position + chunkLength).toCharArray()
        var j = 0
        do {
          // The mask cycles with period 7 over the chunk's characters and is combined with the key
          // of the current pass.
          val mask = when (j % 7) {
            0 -> 32
            1 -> 52
            2 -> 80
            3 -> 126
            4 -> 56
            5 -> 86
            else -> 85
          }
          chars[j] = (chars[j].code xor (chunkKey xor mask)).toChar()
          j++
        } while (j < chars.size)
        strings[count++] = String(chars).intern()
        position += chunkLength
        if (position < data.length) {
          chunkLength = data[position].code
          continue
        }
        if (secondPart) break
        data = ""
        // The second pass restarts with its own first-chunk length and key, and the loop ends
        // after it.
        chunkLength = 17
        chunkKey = 5
        position = -1
        secondPart = true
      }
      encryptedStrings = strings
      decryptedStrings = arrayOfNulls(15)
    }

    // Decodes an entry of the string table on first use and caches it.
    private fun decryptString(index: Int, seed: Int, salt: Int): String {
      // Only the low 16 bits of index xor salt xor the constant are kept. The arguments must
      // combine to a slot below 15, the table size.
      val slot = (index xor salt xor 0xfffff7c1.toInt()) and 0xffff
      if (decryptedStrings[slot] == null) {
        val chars = encryptedStrings[slot]!!.toCharArray()
        // The low byte of the entry's first character selects a shift from a fixed table that
        // covers all 256 byte values.
        val shift = when (chars[0].code and 0xff) {
          0 -> 152
          1 -> 6
          2 -> 178
          3 -> 195
          4 -> 27
          5 -> 79
          6 -> 4
          7 -> 174
          8 -> 124
          9 -> 244
          10 -> 132
          11 -> 161
          12 -> 177
          13 -> 180
          14 -> 220
          15 -> 125
          16 -> 103
          17 -> 86
          18 -> 109
          19 -> 239
          20 -> 254
          21 -> 98
          22 -> 88
          23 -> 224
          24 -> 10
          25 -> 26
          26 -> 169
          27 -> 119
          28 -> 17
          29 -> 241
          30 -> 210
          31 -> 193
          32 -> 246
          33 -> 226
          34 -> 209
          35 -> 71
          36 -> 9
          37 -> 39
          38 -> 32
          39 -> 113
          40 -> 67
          41 -> 7
          42 -> 165
          43 -> 251
          44 -> 54
          45 -> 76
          46 -> 36
          47 -> 164
          48 -> 70
          49 -> 228
          50 -> 85
          51 -> 68
          52 -> 55
          53 -> 160
          54 -> 5
          55 -> 56
          56 -> 94
          57 -> 45
          58 -> 117
          59 -> 242
          60 -> 146
          61 -> 112
          62 -> 46
          63 -> 110
          64 -> 216
          65 -> 179
          66 -> 233
          67 -> 197
          68 -> 38
          69 -> 213
          70 -> 59
          71 -> 49
          72 -> 100
          73 -> 204
          74 -> 65
          75 -> 90
          76 -> 37
          77 -> 183
          78 -> 219
          79 -> 168
          80 -> 135
          81 -> 247
          82 -> 19
          83 -> 229
          84 -> 231
          85 -> 211
          86 -> 252
          87 -> 136
          88 -> 130
          89 -> 203
          90 -> 153
          91 -> 206
          92 -> 69
          93 -> 66
          94 -> 208
          95 -> 42
          96 -> 194
          97 -> 77
          98 -> 83
          99 -> 31
          100 -> 40
          101 -> 154
          102 -> 163
          103 -> 253
          104 -> 101
          105 -> 108
          106 -> 74
          107 -> 75
          108 -> 114
          109 -> 212
          110 -> 123
          111 -> 84
          112 -> 218
          113 -> 50
          114 -> 106
          115 -> 126
          116 -> 82
          117 -> 189
          118 -> 15
          119 -> 245
          120 -> 60
          121 -> 0
          122 -> 223
          123 -> 22
          124 -> 217
          125 -> 221
          126 -> 63
          127 -> 140
          128 -> 99
          129 -> 159
          130 -> 190
          131 -> 162
          132 -> 171
          133 -> 95
          134 -> 89
          135 -> 102
          136 -> 129
          137 -> 172
          138 -> 43
          139 -> 29
          140 -> 97
          141 -> 198
          142 -> 20
          143 -> 235
          144 -> 144
          145 -> 137
          146 -> 116
          147 -> 139
          148 -> 91
          149 -> 13
          150 -> 14
          151 -> 122
          152 -> 202
          153 -> 41
          154 -> 51
          155 -> 170
          156 -> 53
          157 -> 35
          158 -> 48
          159 -> 25
          160 -> 11
          161 -> 248
          162 -> 232
          163 -> 81
          164 -> 188
          165 -> 121
          166 -> 105
          167 -> 192
          168 -> 72
          169 -> 255
          170 -> 147
          171 -> 87
          172 -> 138
          173 -> 2
          174 -> 24
          175 -> 234
          176 -> 64
          177 -> 61
          178 -> 240
          179 -> 73
          180 -> 227
          181 -> 243
          182 -> 8
          183 -> 127
          184 -> 230
          185 -> 93
          186 -> 250
          187 -> 181
          188 -> 184
          189 -> 47
          190 -> 196
          191 -> 115
          192 -> 128
          193 -> 238
          194 -> 205
          195 -> 156
          196 -> 134
          197 -> 151
          198 -> 3
          199 -> 215
          200 -> 142
          201 -> 23
          202 -> 78
          203 -> 145
          204 -> 133
          205 -> 236
          206 -> 214
          207 -> 158
          208 -> 148
          209 -> 141
          210 -> 150
          211 -> 207
          212 -> 30
          213 -> 80
          214 -> 52
          215 -> 111
          216 -> 175
          217 -> 185
          218 -> 120
          219 -> 187
          220 -> 191
          221 -> 18
          222 -> 176
          223 -> 222
          224 -> 34
          225 -> 1
          226 -> 182
          227 -> 16
          228 -> 173
          229 -> 131
          230 -> 28
          231 -> 166
          232 -> 201
          233 -> 33
          234 -> 155
          235 -> 92
          236 -> 58
          237 -> 167
          238 -> 96
          239 -> 225
          240 -> 118
          241 -> 200
          242 -> 44
          243 -> 104
          244 -> 186
          245 -> 143
          246 -> 12
          247 -> 249
          248 -> 21
          249 -> 157
          250 -> 199
          251 -> 62
          252 -> 57
          253 -> 149
          254 -> 237
          else -> 107
        }
        // Two running keys come from the low byte and the second byte of seed xor salt. Each has
        // the shift subtracted and is wrapped back into 0..255.
        val mixed = seed xor salt
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) evenKey += 256
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) oddKey += 256
        // Even positions use evenKey and odd positions use oddKey. After each character its key is
        // rotated right by 3 within 8 bits and xored with the decoded character, so each output
        // depends on all earlier characters of the same parity.
        for (j in chars.indices) {
          if (j % 2 == 0) {
            chars[j] = (chars[j].code xor evenKey).toChar()
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
          }
          else {
            chars[j] = (chars[j].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
          }
        }
        // The result is cached per slot. A later call that maps to the same slot returns the
        // cached string without decoding again, whatever seed it passes.
        decryptedStrings[slot] = String(chars).intern()
      }
      return decryptedStrings[slot]!!
    }
  }
}
