package com.jetbrains.thinclient.unattendedHost

import com.intellij.ide.ui.AntialiasingType
import com.intellij.ide.ui.LafManagerListener
import com.intellij.ide.ui.UISettings
import com.intellij.openapi.diagnostic.debug
import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.editor.colors.EditorColorsListener
import com.intellij.openapi.editor.colors.EditorColorsManager
import com.intellij.openapi.editor.impl.FontFamilyService
import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.openapi.util.registry.Registry
import com.intellij.openapi.util.registry.RegistryValue
import com.intellij.openapi.util.registry.RegistryValueListener
import com.intellij.ui.AppUIUtil
import com.intellij.util.application
import com.intellij.util.ui.UIUtil
import com.jetbrains.JBR
import com.jetbrains.codeWithMe.model.CharacterAdvances
import com.jetbrains.codeWithMe.model.FontMetrics
import com.jetbrains.codeWithMe.model.FontMetricsKey
import com.jetbrains.codeWithMe.model.FontType
import com.jetbrains.codeWithMe.model.RemoteControlSession
import com.jetbrains.codeWithMe.model.RemoteTextRenderingProperties
import com.jetbrains.rd.platform.codeWithMe.lux.fractionalMetricsAwtHint
import com.jetbrains.rd.platform.codeWithMe.lux.fractionalMetricsEnabled
import com.jetbrains.rd.platform.codeWithMe.lux.textAntiAliasingHintToLx
import com.jetbrains.rd.platform.codeWithMe.lux.toAwtHint
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.thinclient.ui.addDisplayChangeListener
import java.awt.Font
import java.awt.Graphics2D
import java.awt.GraphicsEnvironment
import java.awt.RenderingHints
import java.awt.font.FontRenderContext
import java.awt.geom.AffineTransform
import javax.swing.SwingUtilities
import javax.swing.UIManager
import sun.java2d.SunGraphicsEnvironment

private val logger = logger<ThinClientFontMetricsReporter>()

class ThinClientFontMetricsReporter : ThinClientFontMetricsReporterBase {
  private val fontMetricsAccessor = JBR.getFontMetricsAccessor()
  private val graphicsEnvironment = GraphicsEnvironment.getLocalGraphicsEnvironment() as SunGraphicsEnvironment

  private val monitorScales = Property<List<Double>>(emptyList())

  private val sentMetricsKeys = mutableSetOf<FontMetricsKey>()
  private val scheduledMetricsKeys = mutableSetOf<FontMetricsKey>()

  private fun updateMonitorScales() {
    monitorScales.value = graphicsEnvironment.screenDevices.map { it.defaultConfiguration.defaultTransform.scaleX }.distinct().sorted()
  }

  private fun aiPanelDefaultFontSize(baseUiFontSize: Float) = Math.round(1.1f * baseUiFontSize).toFloat()

  private fun typicallyUsedFontVariants(baseUiFontSize: Float) = listOf(
    Pair(aiPanelDefaultFontSize(baseUiFontSize), Font.PLAIN),
    Pair(baseUiFontSize, Font.BOLD),
    Pair(baseUiFontSize, Font.PLAIN),
    Pair(baseUiFontSize - 1, Font.PLAIN),
    Pair(baseUiFontSize - 2, Font.PLAIN),
    Pair(baseUiFontSize - 4, Font.PLAIN),
  )

  private fun captureMetrics(
    fontType: FontType,
    font: Font,
    fontStyle: Int,
    fontSize: Float,

    transform: AffineTransform,
    antialiasingHint: Any,
    fractionalMetricsHint: Any,
  ): com.jetbrains.codeWithMe.model.FontMetrics {
    val frc = FontRenderContext(transform, antialiasingHint, fractionalMetricsHint)
    val metrics = fontMetricsAccessor.getMetrics(font, frc)
    val advances = FloatArray(128) { c -> fontMetricsAccessor.codePointWidth(metrics, c) }

    val fallbackFont = if (fontType == FontType.Editor) UIUtil.getFontWithFallback(font) else font
    val fallbackMetrics = fontMetricsAccessor.getMetrics(fallbackFont, frc)
    val cjk = fontMetricsAccessor.codePointWidth(fallbackMetrics, 0x4E00)
    val hangul = fontMetricsAccessor.codePointWidth(fallbackMetrics, 0xAC00)

    return com.jetbrains.codeWithMe.model.FontMetrics(
      // As font metrics depend on antiAliasing and fractionalMetrics, combine all of them in one key class
      FontMetricsKey(fontType, fontStyle, fontSize, transform.scaleX.toFloat(), antialiasingHint.textAntiAliasingHintToLx(), fractionalMetricsHint.fractionalMetricsEnabled()),
      CharacterAdvances(advances, cjk, hangul)
    )
  }

  private fun getTextRenderingProperties(): RemoteTextRenderingProperties {
    // UI and editor may use different antialiasing and fractional metrics hints, so both are reported
    val uiAntiAliasingHint = AntialiasingType.getKeyForCurrentScope(false)
    val uiFractionalMetricsHint = AppUIUtil.getAdjustedFractionalMetricsValue()
    val editorAntiAliasingHint = AntialiasingType.getKeyForCurrentScope(true)
    val editorFractionalMetricsHint = UISettings.editorFractionalMetricsHint
    val monitorScales = monitorScales.value

    // Captures the metrics of one font for every monitor scale
    fun captureMetrics(fontType: FontType, font: Font, fontStyle: Int, fontSize: Float): List<FontMetrics> {
      val result = ArrayList<FontMetrics>()
      for (scale in monitorScales) {
        val transform = AffineTransform.getScaleInstance(scale, scale)
        result.add(this.captureMetrics(fontType, font, fontStyle, fontSize, transform!!,
                                       (if (fontType == FontType.Editor) editorAntiAliasingHint else uiAntiAliasingHint)!!,
                                       if (fontType == FontType.Editor) editorFractionalMetricsHint else uiFractionalMetricsHint))

        // Metrics for the other UI/editor hint combinations
        if ((fontType != FontType.Monospaced && editorFractionalMetricsHint != uiFractionalMetricsHint) ||
            (fontType == FontType.Editor && editorAntiAliasingHint != uiAntiAliasingHint)) {
          result.add(this.captureMetrics(fontType, font, fontStyle, fontSize, transform, uiAntiAliasingHint!!,
                                         if (fontType == FontType.Editor) uiFractionalMetricsHint else editorFractionalMetricsHint))
        }
        if (fontType == FontType.Editor && editorAntiAliasingHint != uiAntiAliasingHint && editorFractionalMetricsHint != uiFractionalMetricsHint) {
          result.add(this.captureMetrics(fontType, font, fontStyle, fontSize, transform, uiAntiAliasingHint!!, editorFractionalMetricsHint))
        }
      }
      return result
    }

    val uiRemoteAntialiasingHint = uiAntiAliasingHint!!.textAntiAliasingHintToLx()
    val uiRemoteFractionalMetricsHint = uiFractionalMetricsHint.fractionalMetricsEnabled()
    val editorRemoteAntiAliasingHint = editorAntiAliasingHint!!.textAntiAliasingHintToLx()
    val editorRemoteFractionalMetricsHint = editorFractionalMetricsHint.fractionalMetricsEnabled()

    logger.info(decodeString(-2141998649, 2141979065, 2141999613) + uiRemoteAntialiasingHint +
                decodeString(-2141998656, 2141990579, 2141999613) + uiRemoteFractionalMetricsHint +
                decodeString(-2141998655, -2141987738, 2141999613) + editorRemoteAntiAliasingHint +
                decodeString(-2141998654, -2141996580, 2141999613) + editorRemoteFractionalMetricsHint +
                decodeString(-2141998653, 2141986836, 2141999613) + monitorScales)

    val uiFont = UIManager.getFont(decodeString(-2141998644, 2142010250, 2141999613))
    val fontMetrics = if (uiFont.name == decodeString(-2141998643, -2142007298, 2141999613)) {
      val typicallyUsedFonts = typicallyUsedFontVariants(uiFont.size2D)

      val fontMetrics = typicallyUsedFonts.flatMap { (fontSize, style) ->
        val font = uiFont.deriveFont(style, fontSize)

        captureMetrics(FontType.UI, font!!, style, fontSize)
      }

      logger.info(decodeString(-2141998642, 2142002053, 2141999613) + uiFont.name +
                  decodeString(-2141998641, 2142008663, 2141999613) + fontMetrics.map { it.key.fontSize }.distinct())
      fontMetrics
    }
    else {
      logger.info(decodeString(-2141998648, -2141992113, 2141999613))
      emptyList()
    }

    val colorSchemeFontManager = EditorColorsManager.getInstance().globalScheme.fontPreferences
    val editorFontFamily = colorSchemeFontManager.fontFamily

    val editorFontMetrics =
      if (editorFontFamily == decodeString(-2141998645, 2141986738, 2141999613)) {
        val editorFontSizes = setOf(
          colorSchemeFontManager.getSize2D(editorFontFamily),
          uiFont.size2D,
          aiPanelDefaultFontSize(uiFont.size2D),
        )
        val regularSubFamily = colorSchemeFontManager.getRegularSubFamily()
        val boldSubFamily = colorSchemeFontManager.getBoldSubFamily()

        val fontMetrics = editorFontSizes.flatMap { fontSize ->
          (0..3).flatMap { style ->
            val font = FontFamilyService.getFont(editorFontFamily, regularSubFamily, boldSubFamily, style, fontSize)
            captureMetrics(FontType.Editor, font, style, fontSize)
          }
        }

        logger.info(decodeString(-2141998635, 2141990552, 2141999613) + editorFontFamily +
                    decodeString(-2141998634, 2142010626, 2141999613) + editorFontSizes)

        fontMetrics
      }
      else {
        logger.info(decodeString(-2141998633, 2141997716, 2141999613))
        emptyList()
      }

    val monoFont = UIManager.getFont(decodeString(-2141998640, -2142002014, 2141999613))
    val monoSize = monoFont.size2D
    val monoFontMetrics = if (monoFont.name == decodeString(-2141998639, 2141988341, 2141999613)) {
      captureMetrics(FontType.Monospaced, monoFont!!, Font.PLAIN, monoSize).also {
        logger.info(decodeString(-2141998638, -2141992982, 2141999613) + monoSize)
      }
    } else {
      logger.info(decodeString(-2141998637, 2141997811, 2141999613))
      emptyList()
    }

    return RemoteTextRenderingProperties(uiRemoteAntialiasingHint, uiRemoteFractionalMetricsHint, editorRemoteAntiAliasingHint, editorRemoteFractionalMetricsHint, (fontMetrics + editorFontMetrics + monoFontMetrics))
  }

  override fun initialize(lifetime: Lifetime, session: RemoteControlSession) {
    fun updateFontMetrics() {
      if (Registry.`is`(decodeString(1194493850, -1194500828, -1194498167), false)) {
        val textRenderingProperties = getTextRenderingProperties()
        session.textRenderingProperties.set(textRenderingProperties)
        sentMetricsKeys.clear()
        textRenderingProperties.fontMetrics.forEach { sentMetricsKeys.add(it.key) }
      }
    }

    val disposable = lifetime.createNestedDisposable()
    lifetime.addDisplayChangeListener {
      UIUtil.invokeLaterIfNeeded { updateMonitorScales() }
    }

    updateMonitorScales()
    monitorScales.advise(lifetime) {
      updateFontMetrics()
    }

    val messageBus = application.messageBus.connect(disposable)
    messageBus.subscribe(LafManagerListener.TOPIC, LafManagerListener {
      updateFontMetrics()
    })
    messageBus.subscribe(EditorColorsManager.TOPIC, EditorColorsListener {
      updateFontMetrics()
    })

    Registry.get(decodeString(1174255198, 1174267693, -1174251909)).addListener(
      object : RegistryValueListener {
        override fun afterValueChanged(value: RegistryValue) {
          updateFontMetrics()
        }
      },
      disposable
    )
    Registry.get(decodeString(1174255199, 1174256775, -1174251909)).addListener(
      object : RegistryValueListener {
        override fun afterValueChanged(value: RegistryValue) {
          updateFontMetrics()
        }
      },
      disposable
    )
  }

  override fun onMisSizedTextRendering(session: RemoteControlSession, g: Graphics2D) {
    if (!Registry.`is`(decodeString(-432114496, 432112596, 432116966), false)) return

    val type = when (g.font.family) {
      decodeString(-432114433, 432120989, 432116966) -> FontType.UI
      decodeString(-432114435, 432131599, 432116966) -> FontType.Editor
      decodeString(-432114434, -432111626, 432116966) -> FontType.Monospaced
      else -> return
    }

    val key = FontMetricsKey(
      type,
      g.font.style,
      g.font.size2D,
      g.deviceConfiguration.defaultTransform.scaleX.toFloat(),
      g.getRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING).textAntiAliasingHintToLx(),
      g.getRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS).fractionalMetricsEnabled(),
    )

    // Rendering happens frequently, so sending metrics is batched and done once later on the EDT.
    val shouldInvokeLater = scheduledMetricsKeys.isEmpty()
    val keyWasAdded = scheduledMetricsKeys.add(key)
    if (shouldInvokeLater && keyWasAdded) {
      SwingUtilities.invokeLater {
        sendMetricsIfNotYet(session, scheduledMetricsKeys)
        scheduledMetricsKeys.clear()
      }
    }
  }

  private fun sendMetricsIfNotYet(session: RemoteControlSession, keys: Collection<FontMetricsKey>) {
    val newMetrics = buildList {
      for (key in keys) {
        if (sentMetricsKeys.add(key)) {
          val font = when (key.fontType) {
            FontType.UI -> {
              UIManager.getFont(decodeString(-1934094380, 1934091812, 1934094280)).deriveFont(key.style, key.fontSize)
            }
            FontType.Editor -> {
              val prefs = EditorColorsManager.getInstance().globalScheme.fontPreferences
              FontFamilyService.getFont(decodeString(-1934094381, 1934079265, 1934094280), prefs.regularSubFamily, prefs.boldSubFamily, key.style, key.fontSize)
            }
            FontType.Monospaced -> {
              UIManager.getFont(decodeString(-1934094377, 1934076610, 1934094280)).deriveFont(key.style, key.fontSize)
            }
          }

          val transform = AffineTransform.getScaleInstance(key.monitorScale, key.monitorScale)

          add(captureMetrics(key.fontType, font!!, key.style, key.fontSize, transform = transform!!, antialiasingHint = key.antiAliasing.toAwtHint(), fractionalMetricsHint = key.fractionalMetrics.fractionalMetricsAwtHint()))

          logger.info(decodeString(-1934094378, 1934087856, 1934094280) + key)
        }
        else {
          logger.debug {
            decodeString(-1934094375, -1934091581, 1934094280) + key + decodeString(-1934094376, -1934076424, 1934094280)
          }
        }
      }
    }
    if (newMetrics.isNotEmpty()) {
      session.additionalFontMetrics.fire(newMetrics)
    }
  }

  private companion object {
    // Encoded string constants, decoded on first use
    private val encodedStrings: Array<String?>
    private val decodedStrings: Array<String?>

    init {
      val strings = arrayOfNulls<String>(45)
      var count = 0
      var data = ""
      var length = data.length
      var chunkLength = 'F'.code
      var position = -1
      var seed = 54
      var lastPart = false
      while (true) {
        position++
        val chars = data.substring(position, position + chunkLength).toCharArray()
        var j = 0
        do {
          chars[j] = (chars[j].code xor (seed xor when (j % 7) {
            0 -> 36
            1 -> 2
            2 -> 75
            3 -> 73
            4 -> 49
            5 -> 104
            else -> 105
          })).toChar()
          j++
        } while (j < chars.size)
        strings[count++] = String(chars).intern()
        position += chunkLength
        if (position < length) {
          chunkLength = data[position].code
          continue
        }
        if (lastPart) break
        data = ""
        length = data.length
        chunkLength = 2
        position = -1
        seed = 107
        lastPart = true
      }
      encodedStrings = strings
      decodedStrings = arrayOfNulls(45)
    }

    private fun decodeString(indexSalt: Int, keySalt: Int, seed: Int): String {
      val index = (indexSalt xor seed xor 0xffffe039.toInt()) and 0xffff
      if (decodedStrings[index] == null) {
        val chars = encodedStrings[index]!!.toCharArray()
        val offset = when (chars[0].code and 0xff) {
          0 -> 219; 1 -> 141; 2 -> 240; 3 -> 24; 4 -> 52; 5 -> 74; 6 -> 16; 7 -> 10; 8 -> 174; 9 -> 201
          10 -> 131; 11 -> 247; 12 -> 27; 13 -> 39; 14 -> 177; 15 -> 171; 16 -> 178; 17 -> 198; 18 -> 220; 19 -> 37
          20 -> 246; 21 -> 43; 22 -> 90; 23 -> 139; 24 -> 92; 25 -> 245; 26 -> 58; 27 -> 222; 28 -> 104; 29 -> 3
          30 -> 55; 31 -> 110; 32 -> 105; 33 -> 85; 34 -> 190; 35 -> 138; 36 -> 0; 37 -> 97; 38 -> 181; 39 -> 206
          40 -> 132; 41 -> 81; 42 -> 196; 43 -> 167; 44 -> 253; 45 -> 173; 46 -> 156; 47 -> 86; 48 -> 20; 49 -> 166
          50 -> 106; 51 -> 191; 52 -> 235; 53 -> 136; 54 -> 4; 55 -> 34; 56 -> 252; 57 -> 12; 58 -> 221; 59 -> 151
          60 -> 127; 61 -> 31; 62 -> 15; 63 -> 164; 64 -> 107; 65 -> 49; 66 -> 63; 67 -> 248; 68 -> 212; 69 -> 122
          70 -> 144; 71 -> 5; 72 -> 73; 73 -> 11; 74 -> 8; 75 -> 195; 76 -> 124; 77 -> 154; 78 -> 69; 79 -> 224
          80 -> 133; 81 -> 2; 82 -> 121; 83 -> 214; 84 -> 7; 85 -> 98; 86 -> 129; 87 -> 29; 88 -> 199; 89 -> 197
          90 -> 101; 91 -> 143; 92 -> 233; 93 -> 217; 94 -> 213; 95 -> 115; 96 -> 62; 97 -> 210; 98 -> 185; 99 -> 17
          100 -> 87; 101 -> 182; 102 -> 227; 103 -> 25; 104 -> 114; 105 -> 165; 106 -> 249; 107 -> 243; 108 -> 232; 109 -> 216
          110 -> 91; 111 -> 203; 112 -> 36; 113 -> 116; 114 -> 163; 115 -> 200; 116 -> 33; 117 -> 111; 118 -> 184; 119 -> 64
          120 -> 218; 121 -> 188; 122 -> 6; 123 -> 54; 124 -> 118; 125 -> 23; 126 -> 215; 127 -> 255; 128 -> 179; 129 -> 108
          130 -> 147; 131 -> 237; 132 -> 65; 133 -> 135; 134 -> 162; 135 -> 99; 136 -> 71; 137 -> 21; 138 -> 79; 139 -> 13
          140 -> 50; 141 -> 95; 142 -> 30; 143 -> 61; 144 -> 150; 145 -> 180; 146 -> 205; 147 -> 76; 148 -> 149; 149 -> 100
          150 -> 109; 151 -> 228; 152 -> 28; 153 -> 204; 154 -> 225; 155 -> 155; 156 -> 229; 157 -> 94; 158 -> 42; 159 -> 96
          160 -> 207; 161 -> 41; 162 -> 176; 163 -> 26; 164 -> 126; 165 -> 250; 166 -> 145; 167 -> 128; 168 -> 193; 169 -> 14
          170 -> 194; 171 -> 226; 172 -> 47; 173 -> 123; 174 -> 19; 175 -> 56; 176 -> 254; 177 -> 40; 178 -> 172; 179 -> 112
          180 -> 9; 181 -> 75; 182 -> 211; 183 -> 1; 184 -> 93; 185 -> 18; 186 -> 35; 187 -> 230; 188 -> 161; 189 -> 88
          190 -> 45; 191 -> 134; 192 -> 125; 193 -> 242; 194 -> 168; 195 -> 72; 196 -> 238; 197 -> 241; 198 -> 48; 199 -> 44
          200 -> 159; 201 -> 140; 202 -> 80; 203 -> 130; 204 -> 83; 205 -> 32; 206 -> 148; 207 -> 137; 208 -> 51; 209 -> 192
          210 -> 117; 211 -> 46; 212 -> 189; 213 -> 234; 214 -> 158; 215 -> 103; 216 -> 251; 217 -> 169; 218 -> 120; 219 -> 78
          220 -> 153; 221 -> 59; 222 -> 223; 223 -> 160; 224 -> 175; 225 -> 67; 226 -> 60; 227 -> 113; 228 -> 202; 229 -> 102
          230 -> 244; 231 -> 186; 232 -> 84; 233 -> 53; 234 -> 70; 235 -> 38; 236 -> 146; 237 -> 170; 238 -> 77; 239 -> 236
          240 -> 239; 241 -> 66; 242 -> 152; 243 -> 209; 244 -> 68; 245 -> 57; 246 -> 208; 247 -> 157; 248 -> 82; 249 -> 22
          250 -> 119; 251 -> 231; 252 -> 183; 253 -> 89; 254 -> 142; else -> 187
        }
        val mixedKey = keySalt xor seed
        var evenKey = (mixedKey and 0xff) - offset
        if (evenKey < 0) evenKey += 256
        var oddKey = ((mixedKey and 0xffff) ushr 8) - offset
        if (oddKey < 0) oddKey += 256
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
        decodedStrings[index] = String(chars).intern()
      }
      return decodedStrings[index]!!
    }
  }
}
