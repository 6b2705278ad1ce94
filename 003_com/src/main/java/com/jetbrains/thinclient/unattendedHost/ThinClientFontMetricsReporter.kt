/*
 * Measures glyph advance widths of the host's UI, editor and monospaced fonts for every distinct
 * monitor scale and text-rendering hint combination, and publishes them on a RemoteControlSession.
 * initialize hooks display, look-and-feel, color-scheme and registry changes to one routine that
 * rebuilds the full report with getTextRenderingProperties, replaces
 * session.textRenderingProperties, and records the sent keys in sentMetricsKeys. When text is
 * drawn with a Graphics2D state, onMisSizedTextRendering gathers its keys in scheduledMetricsKeys,
 * and one later EDT task hands them to sendMetricsIfNotYet. That method measures only keys not yet
 * sent and fires them on additionalFontMetrics. Log labels, font names, UIManager keys and
 * registry keys come from the companion's decodeString.
 */
@file:Suppress("JAVA_MODULE_DOES_NOT_EXPORT_PACKAGE")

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
  // Supplies the font metrics object and the per-code-point widths for a font under a given
  // FontRenderContext; all measuring below goes through it.
  private val fontMetricsAccessor = JBR.getFontMetricsAccessor()
  // The cast throws ClassCastException during construction if the local graphics environment is of
  // another type.
  private val graphicsEnvironment = GraphicsEnvironment.getLocalGraphicsEnvironment() as SunGraphicsEnvironment

  // Sorted distinct horizontal scale factors of all screens. It is a reactive Property, so
  // assigning a new list notifies the subscriber added in initialize. While it is empty, every
  // full report contains no metrics.
  private val monitorScales = Property<List<Double>>(emptyList())

  // Keys already delivered to the remote side, whether in the latest full report or as additional
  // metrics. sendMetricsIfNotYet uses it to skip duplicates.
  private val sentMetricsKeys = mutableSetOf<FontMetricsKey>()
  // Keys collected since the last batched EDT task. It is non-empty exactly while such a task is
  // pending.
  private val scheduledMetricsKeys = mutableSetOf<FontMetricsKey>()

  // Uses only scaleX of each screen's default transform. For example, screens at 2.0, 1.0 and 2.0
  // give [1.0, 2.0].
  private fun updateMonitorScales() {
    monitorScales.value = graphicsEnvironment.screenDevices.map { it.defaultConfiguration.defaultTransform.scaleX }.distinct().sorted()
  }

  // Scales by 1.1 and rounds to a whole size. A base of 13 gives 14.3, which becomes 14.0; a base
  // of 12 gives 13.2, which becomes 13.0.
  private fun aiPanelDefaultFontSize(baseUiFontSize: Float) = Math.round(1.1f * baseUiFontSize).toFloat()

  // Six (size, style) pairs. A base of 13 gives (14, PLAIN), (13, BOLD), (13, PLAIN), (12, PLAIN),
  // (11, PLAIN) and (9, PLAIN). Nothing keeps the smaller sizes positive for very small bases.
  private fun typicallyUsedFontVariants(baseUiFontSize: Float) = listOf(
    Pair(aiPanelDefaultFontSize(baseUiFontSize), Font.PLAIN),
    Pair(baseUiFontSize, Font.BOLD),
    Pair(baseUiFontSize, Font.PLAIN),
    Pair(baseUiFontSize - 1, Font.PLAIN),
    Pair(baseUiFontSize - 2, Font.PLAIN),
    Pair(baseUiFontSize - 4, Font.PLAIN),
  )

  // Measures one font under one transform and hint pair. It records widths for code points 0..127
  // plus one ideograph width and one Hangul width, all keyed by the same FontMetricsKey. The key
  // stores transform.scaleX as the monitor scale, so a caller must pass a uniform scale transform
  // for the key to describe it.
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
    // The array index equals the code point, so advances[65] holds the width of 'A'.
    val advances = FloatArray(128) { c -> fontMetricsAccessor.codePointWidth(metrics, c) }

    // For editor fonts, the ideograph and Hangul widths come from the fallback-aware font, because
    // the editor font itself may lack those glyphs. Other types are measured with the font
    // unchanged.
    val fallbackFont = if (fontType == FontType.Editor) UIUtil.getFontWithFallback(font) else font
    val fallbackMetrics = fontMetricsAccessor.getMetrics(fallbackFont, frc)
    // U+4E00 is the first CJK unified ideograph and U+AC00 the first Hangul syllable. Each serves
    // as the width sample for its script.
    val cjk = fontMetricsAccessor.codePointWidth(fallbackMetrics, 0x4E00)
    val hangul = fontMetricsAccessor.codePointWidth(fallbackMetrics, 0xAC00)

    return com.jetbrains.codeWithMe.model.FontMetrics(
      // As font metrics depend on antiAliasing and fractionalMetrics, combine all of them in one key class
      FontMetricsKey(fontType, fontStyle, fontSize, transform.scaleX.toFloat(), antialiasingHint.textAntiAliasingHintToLx(), fractionalMetricsHint.fractionalMetricsEnabled()),
      CharacterAdvances(advances, cjk, hangul)
    )
  }

  // Reads the current UI and editor hints and the monitor scales once, then measures each of the
  // three font kinds. A kind contributes metrics only when its current font name equals a fixed
  // decoded name; otherwise it contributes an empty list and is logged as skipped.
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
      // An empty scale list produces an empty result for every font.
      for (scale in monitorScales) {
        val transform = AffineTransform.getScaleInstance(scale, scale)
        // The `this.` prefix calls the eight-parameter class member rather than this local
        // function. The `!!` throws if the current antialiasing key is null.
        result.add(this.captureMetrics(fontType, font, fontStyle, fontSize, transform!!,
                                       (if (fontType == FontType.Editor) editorAntiAliasingHint else uiAntiAliasingHint)!!,
                                       if (fontType == FontType.Editor) editorFractionalMetricsHint else uiFractionalMetricsHint))

        // Metrics for the other UI/editor hint combinations
        if ((fontType != FontType.Monospaced && editorFractionalMetricsHint != uiFractionalMetricsHint) ||
            (fontType == FontType.Editor && editorAntiAliasingHint != uiAntiAliasingHint)) {
          // This second entry uses the UI antialiasing hint with the fractional hint opposite to
          // the primary one. For Editor that is uiFM; for UI it is editorFM.
          result.add(this.captureMetrics(fontType, font, fontStyle, fontSize, transform, uiAntiAliasingHint!!,
                                         if (fontType == FontType.Editor) uiFractionalMetricsHint else editorFractionalMetricsHint))
        }
        // Only Editor can reach three entries: the mixed pair of UI antialiasing with editor
        // fractional metrics.
        if (fontType == FontType.Editor && editorAntiAliasingHint != uiAntiAliasingHint && editorFractionalMetricsHint != uiFractionalMetricsHint) {
          result.add(this.captureMetrics(fontType, font, fontStyle, fontSize, transform, uiAntiAliasingHint!!, editorFractionalMetricsHint))
        }
      }
      return result
    }

    // These are the remote-side forms of the four hints, which are sent alongside the metrics so
    // the remote side knows the current defaults.
    val uiRemoteAntialiasingHint = uiAntiAliasingHint!!.textAntiAliasingHintToLx()
    val uiRemoteFractionalMetricsHint = uiFractionalMetricsHint.fractionalMetricsEnabled()
    val editorRemoteAntiAliasingHint = editorAntiAliasingHint!!.textAntiAliasingHintToLx()
    val editorRemoteFractionalMetricsHint = editorFractionalMetricsHint.fractionalMetricsEnabled()

    // Logs the four remote hints and the scale list used for this report.
    logger.info(decodeString(-2141998649, 2141979065, 2141999613) + uiRemoteAntialiasingHint +
                decodeString(-2141998656, 2141990579, 2141999613) + uiRemoteFractionalMetricsHint +
                decodeString(-2141998655, -2141987738, 2141999613) + editorRemoteAntiAliasingHint +
                decodeString(-2141998654, -2141996580, 2141999613) + editorRemoteFractionalMetricsHint +
                decodeString(-2141998653, 2141986836, 2141999613) + monitorScales)

    // The font is looked up in UIManager under a decoded key. UIManager.getFont returns null for a
    // missing key, and the .name access would then throw.
    val uiFont = UIManager.getFont(decodeString(-2141998644, 2142010250, 2141999613))
    val fontMetrics = if (uiFont.name == decodeString(-2141998643, -2142007298, 2141999613)) {
      val typicallyUsedFonts = typicallyUsedFontVariants(uiFont.size2D)

      // For example, two scales with equal UI and editor hints give 6 variants × 2 scales = 12
      // metrics.
      val fontMetrics = typicallyUsedFonts.flatMap { (fontSize, style) ->
        val font = uiFont.deriveFont(style, fontSize)

        captureMetrics(FontType.UI, font!!, style, fontSize)
      }

      // Logs the family and the distinct sizes actually measured.
      logger.info(decodeString(-2141998642, 2142002053, 2141999613) + uiFont.name +
                  decodeString(-2141998641, 2142008663, 2141999613) + fontMetrics.map { it.key.fontSize }.distinct())
      fontMetrics
    }
    else {
      logger.info(decodeString(-2141998648, -2141992113, 2141999613))
      emptyList()
    }

    // Editor font settings come from the global color scheme, the same source that
    // EditorColorsListener changes report.
    val colorSchemeFontManager = EditorColorsManager.getInstance().globalScheme.fontPreferences
    val editorFontFamily = colorSchemeFontManager.fontFamily

    val editorFontMetrics =
      if (editorFontFamily == decodeString(-2141998645, 2141986738, 2141999613)) {
        // The Set drops duplicate sizes. An editor size of 13 with a UI size of 13 gives {13.0,
        // 14.0}.
        val editorFontSizes = setOf(
          colorSchemeFontManager.getSize2D(editorFontFamily),
          uiFont.size2D,
          aiPanelDefaultFontSize(uiFont.size2D),
        )
        val regularSubFamily = colorSchemeFontManager.getRegularSubFamily()
        val boldSubFamily = colorSchemeFontManager.getBoldSubFamily()

        // Styles 0..3 are the AWT combinations PLAIN, BOLD, ITALIC and BOLD|ITALIC. Each size is
        // therefore measured in 4 styles per scale and hint combination.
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

    // The monospaced font is measured only at its own size and in plain style.
    val monoFont = UIManager.getFont(decodeString(-2141998640, -2142002014, 2141999613))
    val monoSize = monoFont.size2D
    val monoFontMetrics = if (monoFont.name == decodeString(-2141998639, 2141988341, 2141999613)) {
      // `.also` logs after the list is built and returns the list unchanged.
      captureMetrics(FontType.Monospaced, monoFont!!, Font.PLAIN, monoSize).also {
        logger.info(decodeString(-2141998638, -2141992982, 2141999613) + monoSize)
      }
    } else {
      logger.info(decodeString(-2141998637, 2141997811, 2141999613))
      emptyList()
    }

    // Metrics are concatenated in the order UI, editor, monospaced. Duplicate keys are not removed
    // here.
    return RemoteTextRenderingProperties(uiRemoteAntialiasingHint, uiRemoteFractionalMetricsHint, editorRemoteAntiAliasingHint, editorRemoteFractionalMetricsHint, (fontMetrics + editorFontMetrics + monoFontMetrics))
  }

  // Registers every trigger that rebuilds the full report. All registrations are tied to the given
  // lifetime, directly or through its nested disposable.
  override fun initialize(lifetime: Lifetime, session: RemoteControlSession) {
    // This does nothing unless a decoded registry flag is on (default false). When it runs, it
    // replaces the whole property and rebuilds sentMetricsKeys, so later on-demand requests skip
    // keys already covered by the full report.
    fun updateFontMetrics() {
      if (Registry.`is`(decodeString(1194493850, -1194500828, -1194498167), false)) {
        val textRenderingProperties = getTextRenderingProperties()
        session.textRenderingProperties.set(textRenderingProperties)
        // Clearing first drops keys that the new report no longer contains, for example a removed
        // monitor scale, so they can be requested again on demand.
        sentMetricsKeys.clear()
        textRenderingProperties.fontMetrics.forEach { sentMetricsKeys.add(it.key) }
      }
    }

    // This disposable ends with the lifetime. It owns the message bus connection and both registry
    // listeners.
    val disposable = lifetime.createNestedDisposable()
    // Display changes recompute the scales on the EDT. Assigning the new list to the property is
    // what leads to updateFontMetrics through the subscription below.
    lifetime.addDisplayChangeListener {
      UIUtil.invokeLaterIfNeeded { updateMonitorScales() }
    }

    // The scales are filled before subscribing, so any report built for this subscription sees the
    // real screens rather than the empty initial list.
    updateMonitorScales()
    monitorScales.advise(lifetime) {
      updateFontMetrics()
    }

    val messageBus = application.messageBus.connect(disposable)
    // Look-and-feel changes can replace the UI fonts and hints, so the full report is rebuilt.
    messageBus.subscribe(LafManagerListener.TOPIC, LafManagerListener {
      updateFontMetrics()
    })
    // A color-scheme change can alter the editor font family, size or hints.
    messageBus.subscribe(EditorColorsManager.TOPIC, EditorColorsListener {
      updateFontMetrics()
    })

    // Any change to this decoded registry value triggers a full rebuild.
    Registry.get(decodeString(1174255198, 1174267693, -1174251909)).addListener(
      object : RegistryValueListener {
        override fun afterValueChanged(value: RegistryValue) {
          updateFontMetrics()
        }
      },
      disposable
    )
    // Any change to this second decoded registry value also triggers a full rebuild.
    Registry.get(decodeString(1174255199, 1174256775, -1174251909)).addListener(
      object : RegistryValueListener {
        override fun afterValueChanged(value: RegistryValue) {
          updateFontMetrics()
        }
      },
      disposable
    )
  }

  // Reacts to text drawn with a Graphics2D. It does nothing unless a decoded registry flag is on,
  // or if the font family matches none of three decoded family names. Otherwise it queues the key
  // describing that graphics state.
  override fun onMisSizedTextRendering(session: RemoteControlSession, g: Graphics2D) {
    if (!Registry.`is`(decodeString(-432114496, 432112596, 432116966), false)) return

    val type = when (g.font.family) {
      decodeString(-432114433, 432120989, 432116966) -> FontType.UI
      decodeString(-432114435, 432131599, 432116966) -> FontType.Editor
      decodeString(-432114434, -432111626, 432116966) -> FontType.Monospaced
      else -> return
    }

    // The key is built from the same fields captureMetrics stores, so it can equal a key from a
    // full report. The scale comes from the device configuration's default transform.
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
    // When the set was empty, the add always succeeds, so a task is scheduled only for the first
    // key of a batch. Later keys, including duplicates, just join the pending set.
    val keyWasAdded = scheduledMetricsKeys.add(key)
    if (shouldInvokeLater && keyWasAdded) {
      // The task receives the live set itself. It sends first and clears afterwards, so keys added
      // before it runs are included in that batch.
      SwingUtilities.invokeLater {
        sendMetricsIfNotYet(session, scheduledMetricsKeys)
        scheduledMetricsKeys.clear()
      }
    }
  }

  // Measures only the keys absent from sentMetricsKeys, rebuilding each font and render context
  // from the key itself. Keys are marked as sent before measuring, and all new metrics go out in
  // one fire.
  private fun sendMetricsIfNotYet(session: RemoteControlSession, keys: Collection<FontMetricsKey>) {
    val newMetrics = buildList {
      for (key in keys) {
        // For a key already sent, add returns false and only a debug message is written.
        if (sentMetricsKeys.add(key)) {
          val font = when (key.fontType) {
            FontType.UI -> {
              // The UI font is re-derived from the current UIManager font with the key's style and
              // size.
              UIManager.getFont(decodeString(-1934094380, 1934091812, 1934094280)).deriveFont(key.style, key.fontSize)
            }
            FontType.Editor -> {
              val prefs = EditorColorsManager.getInstance().globalScheme.fontPreferences
              // The family here is a fixed decoded name rather than the scheme's current family.
              // Only the sub-families are read from the global scheme.
              FontFamilyService.getFont(decodeString(-1934094381, 1934079265, 1934094280), prefs.regularSubFamily, prefs.boldSubFamily, key.style, key.fontSize)
            }
            FontType.Monospaced -> {
              UIManager.getFont(decodeString(-1934094377, 1934076610, 1934094280)).deriveFont(key.style, key.fontSize)
            }
          }

          // The key's monitor scale is rebuilt as a uniform scale transform, so the captured key
          // carries the same scale back.
          val transform = AffineTransform.getScaleInstance(key.monitorScale.toDouble(), key.monitorScale.toDouble())

          // The remote hint forms are converted back to AWT hint values so that the measured key
          // matches the requested one.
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
    // Nothing is fired when every key had already been sent.
    if (newMetrics.isNotEmpty()) {
      session.additionalFontMetrics.fire(newMetrics)
    }
  }

  // Holds the string table, which is filled once in init, and a cache of decoded entries that
  // decodeString fills on first use.
  private companion object {
    // Encoded string constants, decoded on first use
    private val encodedStrings: Array<String?>
    private val decodedStrings: Array<String?>

    init {
      // Both arrays have 45 slots, and every index that decodeString computes must fall below 45.
      val strings = arrayOfNulls<String>(45)
      var count = 0
      // Each block is cut into chunks. The first chunk's length is set before the loop; each later
      // chunk is preceded by one char whose code gives that chunk's length. Every char of a chunk
      // is XORed with the seed combined with a value chosen by its position modulo 7.
      var data = "\u00df\u00f9ac!x>s\u00bd\u00f4\u00eb\u0093ihQw\u00b0\u00b2\u001bBy4U\u001c\u00f6\u008e\u00ca\u00cb\u0025\u0003><\u00ca\u0093C\u000e\u0012[\u001ef\u00d7\u00d6\u0086\u00a0JHD\u001d\u0092\u00df(aY!?>\u009b\u00bd\u00e9\u00eb0i\u001cQ\u00f9\u00b0c\u001bxy"
      var length = data.length
      var chunkLength = 'F'.code
      var position = -1
      var seed = 54
      var lastPart = false
      while (true) {
        // Incrementing position steps past the length char, or from -1 to 0 for the first chunk.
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
        // After this line, position points at the next chunk's length char, or past the end of the
        // block.
        position += chunkLength
        if (position < length) {
          chunkLength = data[position].code
          continue
        }
        // Ends the loop once the second block is exhausted. After the first block, the code below
        // switches to the second block with its own seed and first chunk length.
        if (lastPart) break
        data = "\u0082\u00a4\u0001\u0082)\u000e\u0013\u0060\u00cb\u005e\u00c8\u00db\u00a8\u00bb\u00409\u00d4\u00dd\u0084\u001c\u00f8\u0018\u00bd\u009bj\u009a0YV\u008f\u00bc\u00db\u0001UCZ\u00ad\u008e\u00da\u00bc\u00f4\u0089sM\u0013p\u0017yG\u005c8\u00d3\u0016\u00f8\u00b2\u000f\u00f9\u007bK\u00cb\u00ef;X\u00ef\u00b0\u0018\u00c2\u0015\u0040\u00b9\u0015\u00b6\u007b\u0088\u00c0\u00d3t\u00bb\u0003\u0003\u00e3V\u00e8\u0016\u007c\u00c9\u0026\u00c7\u00ef\u00d5\u0099m\u001b\u00f7\u0087\u00a0_\u00d6\u0087\u001b\u007d\u00100\u00c6\u0007\u00a6\u00cfn\u00fa\u00e7\u009f\u00cf8\u00f1\u009c\u00ac\u00c9\u00c5P\u00cd\u0010l\u00e3\u00d8\u00dd\u00ae+\u00b7\u00c2\u007d\u00de\u00e7\u00f9\u00d8\u005e\u00a6\u0016\u000a\u000f\u00b7\u008f\u00d1\u00ed\u009as\u00f8\u0083 \u0005aE\u00f1a\u00e8\u001c\u00d4i\u00b3\u00d4\u00abJ\u007d\u00d2=\u0000\u00f7i\u0096\u0016\u00bfI\u00e0j\u00ddOn\u00ab;\u00ba\u0023\u00cd\u00d5s\u0014a\u0082\u00a0 sH\u00af\u0098\u00843\u0011s\u00bd\u0085\u00d7\u00d4T\u00b4\u00928?YFE\u0010\u009b\u009a<7j\u00d9\u00c1\u00f2>\u00a3S\u00ce\u00fc\u00e1\u00ee\u0005\u00d1\u00f0*\u00dc\u00c2\u007bG\u00d5\u000f\u009ad\u00c3\u0097\u00a3\u00d6\u0084\u00f5\u0012u\u00eaj\u00875\u00bd\u001c\u00f3\u000a\u009b\u0086\u0010f\u008en\u00ce\u00048p\u000fh/\u00c6\u00e8v\u0001\u0082\u0001\u0082\u000e\u00f7\u00fd\u0040;\u00deK\u00c7e\u00e6\u00e6\u0083\u00c9\u00bd\u009d\u0001\u0082 CbA\u00b5\u00f5f\u00b6WD\u00b0\u00d8\u007fs\u00d4\u0003\u0011wa/.\u0000\u00aa\u0089\u0000\u0015\u00d6G\u00c9\u008c\u00d4\u00ae\u0016\u0014\u007bK\u00e3\u0019\u001bo\u00a2\u007c\u0025\u00af\u0025\u00e0;\u00f7\u0007\u009aN\u007d\u00d1\u0001G\u00cd\u0089\u00cb\u007b\u008bh\u0098\u00be\u0011\u0096\u008f\u00d6\u00fdWf\u0040\u0096P\u00e8>\u001f?h\u00a0N\u00d5\u00cb\u005e\u0017l\u0083]\u000fCi\u00d2Nt_9\u00bf\u0025[j\u00e2\u00e2\u009e0\u0012\u008b1\u00f3\u00ed\u00d6y\u0004A\u001dZ?J\u0097/\u00a3\u0089\u00c2\u0007\u000d/V\u0092\u000d\u0001\u00bcO\u0025\u0081ku\u001f\u0060\u0001\u0087\u00baA\u000a\u00ec\u005c\u00deiU\u0098\u009f!\u00f2\u0086*\u0081\u0004sb\u00e0\u00f9)\u000d\u0024\u0003b\u00b0\u0040\u009b\u00d1\u00d9dufR\u0016:\u00dc\u00a1\u00ea/e\u0095\u0088\u0013f5\u007bom\u001a\u0026\u00c5\u0086\u0081\u00b6lO\u0008\u0010o\u00e2\u00f8\u00b5\u00bbI\u00ac\u009c\u0087\u00e5\u00dc\u001c:\u00e1J\u00c5\u0094h\u009a\u0096\u00c1\u0088hxe8\u00c6Q(.\u00d3<k[\u008c\u00ab\u00d2\u00b4X\u007bo\u00e8\u00c9\u00c2\u0095c\u00e6k\u009eMR\u00bc\u00c9(\u0095\u00bf,\u009c\u00a8\u009f\u008b\u007e\u00d6JJR\u00a3B\u00d5\u00c9\u00ac\u0017ddP\u00e9\u00c4\u0001\u0082\u0001\u0082\u0001\u0082\u0001\u0082\u001b\u00d0\u005c\u00f2B\u00bd\u0081\u007c\u00a2\u00ff\u0001i\u00b55\u00c6\u00efd\u001e\u0060R(\u008f\u00a4l\u00e6\u0011\u00ddR\u001e\u00fe\u00cf\u00b6j\u00a3\u0082\u00917\u0095\u00ad\u0000\u00b2\u00db\u0086\u009f\u00a6\u0003\u00bd\u00ab\u00da\u00df\u00bb\u00b12\u00b7\u00ac\u000aO1\u00f7\u0001\u0082\u001d\u00c7\u00d5W1\u009e\u00dc\u0017(O\u0008\u0010\u00d2\u00d2\u009d\u00c1!bt\u0025\u00e8\u009f\u00b7v\u00f8O\u00c4\u0006\u007f\u00c6\u0005\u008bE\u00acaC\u000a\u00e3\u00ba?\u00b5i\u0003\u0018R\u0002\u00e8\u000e\u0011\u0089\u009c\u00b5E\u009a\u00b4_\u0088\u00a1N!\u0004\u0080\u0001\u0082\u0001\u0082\u000a\u00a5\u00cb\u00da\u005eGk\u0026\u00c6)\u00e7\u000dG\u009b\u0087\u00c1\u0098\u00f7V\u008c\u0004s\u000b\u00f4\u00d0\u001d\u00d4\u0098\u00b3\u00ea\u00ab\u008d\u007d*=\u001f\u00f7\u008a\u0096v\u00bc\u0094\u00e3\u001e\u00b7\u00ce\u001d1\u00cbj\u00de\u00bd\u00b5gQ\u000b\u0080\u0060I\u00b8\u00e4\u000f\u00e2\u00e1\u0007\u00b7M\u000e\u007f\u00ef\u00fc\u00b3\u00b2\u008c\u009c\u0025\u00f2R\u00d5IPT\u001e\u00dda\u0023\u0085\u008e\u0010L\u0080.G-\u007cl\u008a\u0004t\u00bf\u00935\u00b1+\u00ef\u00c1\u00a3\u00b9\u009e\u00cb\u0009\u0009?"
        length = data.length
        chunkLength = 2
        position = -1
        seed = 107
        lastPart = true
      }
      // The decode cache starts empty and has the same size as the table.
      encodedStrings = strings
      decodedStrings = arrayOfNulls(45)
    }

    /**
     * Converts the three integer arguments into a table index and a key pair, then decodes that
     * entry once and caches the interned result for all later calls. Only the low 16 bits of the
     * combined index are used.
     */
    private fun decodeString(indexSalt: Int, keySalt: Int, seed: Int): String {
      val index = (indexSalt xor seed xor 0xffffe039.toInt()) and 0xffff
      if (decodedStrings[index] == null) {
        val chars = encodedStrings[index]!!.toCharArray()
        // The low byte of the first encoded char selects an offset from a fixed table of 256
        // entries.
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
        // The low byte of the mixed value seeds the even-position stream and the next byte seeds
        // the odd-position stream. Each byte has the offset subtracted with wraparound into
        // 0..255.
        val mixedKey = keySalt xor seed
        var evenKey = (mixedKey and 0xff) - offset
        if (evenKey < 0) evenKey += 256
        var oddKey = ((mixedKey and 0xffff) ushr 8) - offset
        if (oddKey < 0) oddKey += 256
        // Even and odd positions are decoded by two independent running keys.
        for (j in chars.indices) {
          if (j % 2 == 0) {
            chars[j] = (chars[j].code xor evenKey).toChar()
            // After each char, the key is rotated right by 3 bits within a byte and XORed with the
            // decoded char. The next char of the same parity therefore depends on every earlier
            // one.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
          }
          else {
            chars[j] = (chars[j].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
          }
        }
        // Interning lets equal decoded strings share one instance. The null check above ensures
        // each entry is decoded at most once.
        decodedStrings[index] = String(chars).intern()
      }
      return decodedStrings[index]!!
    }
  }
}
