/*
 * Measures local font glyph advances and publishes them on a RemoteControlSession so the session's
 * other side can size text the same way. getTextRenderingProperties builds a full snapshot: the
 * anti-aliasing and fractional-metrics settings, plus per-character widths for fixed UI, editor
 * and monospaced font variants at every distinct monitor scale. initialize republishes that
 * snapshot whenever displays, look-and-feel, the editor color scheme or two registry values
 * change. onMisSizedTextRendering queues single font keys, and one Swing task measures just those
 * not in sentMetricsKeys and fires them as additional metrics. Font names, registry keys and log
 * text all come from the companion's string table through decryptString.
 */
package com.jetbrains.thinclient.unattendedHost

import com.intellij.ide.ui.AntialiasingType
import com.intellij.ide.ui.LafManagerListener
import com.intellij.ide.ui.UISettings
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.debug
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

private val logger = Logger.getInstance(ThinClientFontMetricsReporter::class.java)

internal class ThinClientFontMetricsReporter : ThinClientFontMetricsReporterBase {

  // JBR accessor behind every width in this class: getMetrics binds a font to a FontRenderContext,
  // and codePointWidth reads one code point's advance from that result.
  private val fontMetricsAccessor = JBR.getFontMetricsAccessor()
  // The cast throws ClassCastException if the local graphics environment is not a
  // SunGraphicsEnvironment.
  private val graphicsEnvironment = GraphicsEnvironment.getLocalGraphicsEnvironment() as SunGraphicsEnvironment

  // Starts empty, and the nested captureMetrics loops over this list, so a snapshot taken before
  // updateMonitorScales runs contains no FontMetrics at all.
  private val monitorScales = Property<List<Double>>(listOf())

  private fun updateMonitorScales() {
    // Screens at scales 1.0, 2.0 and 1.0 give [1.0, 2.0]; sorting and deduplication let the
    // Property compare lists independently of screen order.
    monitorScales.value = graphicsEnvironment.screenDevices.map { it.defaultConfiguration.defaultTransform.scaleX }.distinct().sorted()
  }

  private fun aiPanelDefaultFontSize(baseUiFontSize: Float): Float {
    // Math.round on a Float returns an Int, so a base of 13 gives 14.3, rounded to 14.0, and a
    // base of 12 gives 13.2, rounded to 13.0.
    return Math.round(baseUiFontSize * 1.1f).toFloat()
  }

  private fun typicallyUsedFontVariants(baseUiFontSize: Float): List<Pair<Float, Int>> {
    // For a base size of 13 this yields 14 plain, 13 bold, 13 plain, 12 plain, 11 plain and 9
    // plain.
    return listOf(
      Pair(aiPanelDefaultFontSize(baseUiFontSize), Font.PLAIN),
      Pair(baseUiFontSize, Font.BOLD),
      Pair(baseUiFontSize, Font.PLAIN),
      Pair(baseUiFontSize - 1, Font.PLAIN),
      Pair(baseUiFontSize - 2, Font.PLAIN),
      Pair(baseUiFontSize - 4, Font.PLAIN),
    )
  }

  // Builds one FontMetrics record: the widths of all 128 ASCII code points plus one CJK and one
  // Hangul sample, keyed by font type, style, size, scale and the two rendering hints. Both the
  // full snapshot and the single-key path in sendMetricsIfNotYet call it.
  private fun captureMetrics(
    fontType: FontType,
    font: Font,
    fontStyle: Int,
    fontSize: Float,
    transform: AffineTransform,
    antialiasingHint: Any,
    fractionalMetricsHint: Any,
  ): FontMetrics {
    val frc = FontRenderContext(transform, antialiasingHint, fractionalMetricsHint)
    val measuredFont = fontMetricsAccessor.getMetrics(font, frc)
    // Array index equals the code point, 0 through 127.
    val asciiCharWidths: FloatArray = (0..127).map { ch: Int ->
      fontMetricsAccessor.codePointWidth(measuredFont, ch)
    }.toFloatArray()
    // Only editor fonts take the two non-Latin samples from UIUtil.getFontWithFallback; ASCII
    // widths always come from the font passed in.
    val codePointRenderingFont: Font = if (fontType == FontType.Editor) {
      UIUtil.getFontWithFallback(font)
    }
    else {
      font
    }
    val renderingFont = fontMetricsAccessor.getMetrics(codePointRenderingFont, frc)
    // first CJK unified ideograph and first Hangul syllable
    val cjkCharWidth = fontMetricsAccessor.codePointWidth(renderingFont, 0x4E00)
    val koreanCharWidth = fontMetricsAccessor.codePointWidth(renderingFont, 0xAC00)
    // The key stores the hints in converted form (textAntiAliasingHintToLx,
    // fractionalMetricsEnabled) and the scale as a Float; sendMetricsIfNotYet turns these back
    // into AWT hints and a transform.
    val key = FontMetricsKey(
      fontType,
      fontStyle,
      fontSize,
      transform.scaleX.toFloat(),
      antialiasingHint.textAntiAliasingHintToLx(),
      fractionalMetricsEnabled(fractionalMetricsHint),
    )
    val advances = CharacterAdvances(
      asciiCharWidths,
      cjkCharWidth,
      koreanCharWidth,
    )
    return FontMetrics(key, advances)
  }

  private fun getTextRenderingProperties(): RemoteTextRenderingProperties {
    // toInt keeps only the low 32 bits of the Long; this value is the key for every decryptString
    // call in this method.
    val stringKey = 115689671102118L.toInt()
    val ideaAAHint = AntialiasingType.getKeyForCurrentScope(false) // may be null
    val ideaFractionalMetricsHint = AppUIUtil.getAdjustedFractionalMetricsValue()
    val editorAAHint = AntialiasingType.getKeyForCurrentScope(true)
    val editorFractionalMetricsHint = UISettings.editorFractionalMetricsHint
    // Shadows the Property, so the whole snapshot uses the scale list read at this moment.
    val monitorScales = monitorScales.value
    // Both anti-aliasing keys are dereferenced with !!, so a null from getKeyForCurrentScope
    // throws here before anything is measured.
    val ideaFontAntiAliasing = ideaAAHint!!.textAntiAliasingHintToLx()
    val ideaFontFractionalMetrics = fractionalMetricsEnabled(ideaFractionalMetricsHint)
    val editorFontAntiAliasing = editorAAHint!!.textAntiAliasingHintToLx()
    val editorFontFractionalMetrics = fractionalMetricsEnabled(editorFractionalMetricsHint)
    logger.info(decryptString(432035574, 432014020, stringKey) + ideaFontAntiAliasing +
                decryptString(432035569, -432028006, stringKey) + ideaFontFractionalMetrics +
                decryptString(432035568, -432023785, stringKey) + editorFontAntiAliasing +
                decryptString(432035571, 432017888, stringKey) + editorFontFractionalMetrics +
                decryptString(432035570, 432027712, stringKey) + monitorScales)

    // Local overload with four parameters; the seven-argument calls inside it resolve to the class
    // member. It returns one entry per monitor scale, plus the extra hint combinations below.
    fun captureMetrics(fontType: FontType, font: Font, fontStyle: Int, fontSize: Float): List<FontMetrics> {
      val result = mutableListOf<FontMetrics>()
      monitorScales.forEach { monitorScale ->
        val transform = AffineTransform.getScaleInstance(monitorScale, monitorScale)
        val antialiasing = if (fontType == FontType.Editor) editorAAHint!! else ideaAAHint!!
        // Editor fonts use the editor-scope hints; UI and Monospaced fonts use the IDE-scope
        // hints.
        val fractionalMetrics = if (fontType == FontType.Editor) editorFractionalMetricsHint else ideaFractionalMetricsHint
        val fontMetrics = captureMetrics(fontType, font, fontStyle, fontSize, transform, antialiasing, fractionalMetrics)
        result += fontMetrics
        // also capture the variants rendered with the other scope's hints
        if ((fontType != FontType.Monospaced && editorFractionalMetricsHint != ideaFractionalMetricsHint) ||
            (fontType == FontType.Editor && editorAAHint != ideaAAHint)) {
          // For UI fonts whose two fractional-metrics hints differ, this adds (IDE anti-aliasing,
          // editor fractional metrics). For editor fonts whose hints differ, it adds (IDE
          // anti-aliasing, IDE fractional metrics). Monospaced fonts never reach it.
          result += captureMetrics(fontType, font, fontStyle, fontSize, transform, ideaAAHint!!,
                                   if (fontType == FontType.Editor) ideaFractionalMetricsHint else editorFractionalMetricsHint)
        }
        // An editor font whose anti-aliasing and fractional metrics both differ between scopes
        // ends up with three records per scale: its own hints, the IDE pair, and IDE anti-aliasing
        // with editor fractional metrics.
        if (fontType == FontType.Editor && editorAAHint != ideaAAHint && editorFractionalMetricsHint != ideaFractionalMetricsHint) {
          result += captureMetrics(fontType, font, fontStyle, fontSize, transform, ideaAAHint!!, editorFractionalMetricsHint)
        }
      }
      return result
    }

    val ideFont = UIManager.getFont(decryptString(432035581, 432025234, stringKey))
    // UI metrics are captured only when the UIManager font's name equals a string from the table;
    // otherwise the UI part of the snapshot is empty and only a log line is written.
    val ideFontFamilies: List<FontMetrics> = if (ideFont.name == decryptString(432035580, 432031955, stringKey)) {
      val variants = typicallyUsedFontVariants(ideFont.size2D)
      val result = mutableListOf<FontMetrics>()
      variants.forEach { variant ->
        val font = ideFont.deriveFont(variant.second, variant.first)
        result.addAll(captureMetrics(FontType.UI, font, variant.second, variant.first))
      }
      logger.info(decryptString(432035583, -432031865, stringKey) + ideFont.name +
                  decryptString(432035582, 432044250, stringKey) + result.map { it.key.fontSize }.distinct())
      result
    }
    else {
      logger.info(decryptString(432035577, 432039607, stringKey))
      listOf()
    }

    val colorSchemeFontPreferences = EditorColorsManager.getInstance().globalScheme.fontPreferences
    val fontFamily = colorSchemeFontPreferences.fontFamily
    val editorFontFamilies: List<FontMetrics> = if (fontFamily == decryptString(432035578, -432016226, stringKey)) {
      // The Set removes duplicates: a scheme size of 13 with an IDE font of 13 gives {13, 14}, and
      // 14 is the AI panel size.
      val fontSizes: Set<Float> = setOf(colorSchemeFontPreferences.getSize2D(fontFamily), ideFont.size2D, aiPanelDefaultFontSize(ideFont.size2D))
      val regularSubFamily = colorSchemeFontPreferences.regularSubFamily
      val boldSubFamily = colorSchemeFontPreferences.boldSubFamily
      // Each size is measured in four styles, PLAIN (0) through BOLD + ITALIC (3), with every
      // style built through FontFamilyService from the scheme's regular and bold subfamilies.
      fontSizes.map { fontSize ->
        val result = mutableListOf<FontMetrics>()
        (Font.PLAIN..Font.BOLD + Font.ITALIC).forEach { style ->
          val font = FontFamilyService.getFont(fontFamily, regularSubFamily, boldSubFamily, style, fontSize)
          result.addAll(captureMetrics(FontType.Editor, font, style, fontSize))
        }
        result
      }.flatten().also {
        logger.info(decryptString(432035556, -432038537, stringKey) + fontFamily +
                    decryptString(432035559, -432045885, stringKey) + fontSizes)
      }
    }
    else {
      logger.info(decryptString(432035558, -432041612, stringKey))
      listOf()
    }

    val ideMonoFont = UIManager.getFont(decryptString(432035553, -432035251, stringKey))
    val ideMonoFontSize = ideMonoFont.size2D
    // Monospaced metrics are taken only for the UIManager font's own size and PLAIN style, and
    // only when its name matches the table string.
    val ideMonoList: List<FontMetrics> = if (ideMonoFont.name == decryptString(432035552, -432033232, stringKey)) {
      val fmList = captureMetrics(FontType.Monospaced, ideMonoFont, Font.PLAIN, ideMonoFontSize)
      logger.info(decryptString(432035555, 432034315, stringKey) + ideMonoFontSize)
      fmList
    }
    else {
      logger.info(decryptString(432035554, 432032602, stringKey))
      listOf()
    }

    // The metrics list concatenates the UI, editor and monospaced records in that order.
    return RemoteTextRenderingProperties(
      ideaFontAntiAliasing,
      ideaFontFractionalMetrics,
      editorFontAntiAliasing,
      editorFontFractionalMetrics,
      ideFontFamilies + editorFontFamilies + ideMonoList,
    )
  }

  // Wires every trigger that rebuilds the snapshot; nothing here sends metrics directly.
  override fun initialize(lifetime: Lifetime, session: RemoteControlSession) {
    val stringKey = 119415085776713L.toInt()
    // Disposed when the lifetime ends, which removes the message-bus and registry subscriptions
    // together.
    val registrationDisposable = lifetime.createNestedDisposable()

    addDisplayChangeListener(lifetime) {
      // Display changes may arrive off the EDT, so the scale update is moved onto it.
      UIUtil.invokeLaterIfNeeded { updateMonitorScales() }
    }

    updateMonitorScales() // initial
    // Every later change to the scale list publishes a fresh snapshot.
    monitorScales.advise(lifetime) { session.updateFontMetrics() }

    application.messageBus.connect(registrationDisposable).apply {
      subscribe(LafManagerListener.TOPIC, LafManagerListener { session.updateFontMetrics() })
      subscribe(EditorColorsManager.TOPIC, EditorColorsListener { session.updateFontMetrics() })
    }
    // Changes to either of these two registry values also trigger republishing.
    Registry.get(decryptString(2110056198, -2110062161, stringKey)).addListener(
      object : RegistryValueListener {
        override fun afterValueChanged(value: RegistryValue) {
          session.updateFontMetrics()
        }
      }, registrationDisposable
    )
    Registry.get(decryptString(2110056199, 2110036649, stringKey)).addListener(
      object : RegistryValueListener {
        override fun afterValueChanged(value: RegistryValue) {
          session.updateFontMetrics()
        }
      }, registrationDisposable
    )
  }

  // Does nothing unless a registry flag from the table is set; Registry.is falls back to false
  // when the key is missing.
  private fun RemoteControlSession.updateFontMetrics() {
    if (!Registry.`is`(decryptString(-396208533, 396214351, 51315873025554L.toInt()), false)) return

    val updatedProperties = getTextRenderingProperties()
    textRenderingProperties.set(updatedProperties)

    // Resets the sent set to exactly the keys in the new snapshot, so later single-key requests
    // for them are skipped and keys sent only before the rebuild can be sent again.
    sentMetricsKeys.clear()
    updatedProperties.fontMetrics.mapTo(sentMetricsKeys) { it.key }
  }

  // Keys whose metrics this session already has, from the last snapshot or from
  // sendMetricsIfNotYet.
  private val sentMetricsKeys = mutableSetOf<FontMetricsKey>()
  // Keys collected since the last scheduled flush; while it is non-empty, exactly one flush is
  // pending.
  private val scheduledMetricsKeys = mutableSetOf<FontMetricsKey>()

  // Called with the Graphics2D whose text needs metrics. It derives a FontMetricsKey from the
  // current font, device scale and rendering hints, and batches it for sendMetricsIfNotYet.
  override fun onMisSizedTextRendering(session: RemoteControlSession, g: Graphics2D) {
    val stringKey = 97281262247874L.toInt()
    if (!Registry.`is`(decryptString(252970894, -252973409, stringKey), false)) return

    val font = g.font
    val family = font.family
    // Only three families, each matched to a table string, map to a FontType; any other family
    // returns at once.
    val fontType = when (family) {
      decryptString(252970929, -252996619, stringKey) -> FontType.UI
      decryptString(252970931, 252993461, stringKey) -> FontType.Editor
      decryptString(252970928, 252973445, stringKey) -> FontType.Monospaced
      else -> return // other font families are not tracked
    }

    val key = FontMetricsKey(
      fontType,
      font.style,
      font.size2D,
      g.deviceConfiguration.defaultTransform.scaleX.toFloat(),
      g.getRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING).textAntiAliasingHintToLx(),
      fractionalMetricsEnabled(g.getRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS))
    )

    // collect several fonts used to update reactive property once
    val schedule = scheduledMetricsKeys.isEmpty()
    // The first key added to an empty set schedules the flush. Later keys ride on that pending
    // flush, and a key already in the set is not added twice.
    val wasNotSentYet = scheduledMetricsKeys.add(key)
    if (wasNotSentYet && schedule) {
      SwingUtilities.invokeLater {
        // Runs later on the EDT; the set is cleared only after sending, so keys added before this
        // runs go into the same batch.
        session.sendMetricsIfNotYet(scheduledMetricsKeys)
        scheduledMetricsKeys.clear()
      }
    }
  }

  // Measures each key not already in sentMetricsKeys and fires all new records as a single event;
  // keys sent before are logged at debug level and skipped.
  private fun RemoteControlSession.sendMetricsIfNotYet(keys: Collection<FontMetricsKey>) {
    val stringKey = 103467694566746L.toInt()
    val wasNotSentYetInThisSession = mutableListOf<FontMetrics>()

    keys.forEach { key ->
      if (sentMetricsKeys.add(key)) {
        // Rebuilds the font from the key: UI and Monospaced fonts derive style and size from a
        // UIManager font, while editor fonts use a table-named family with the current scheme's
        // subfamilies.
        val font: Font = when (key.fontType) {
          FontType.UI -> UIManager.getFont(decryptString(1932424492, 1932416466, stringKey))
            .deriveFont(key.style, key.fontSize)
          FontType.Editor -> {
            val colorSchemeFontPreferences = EditorColorsManager.getInstance().getGlobalScheme().fontPreferences
            FontFamilyService.getFont(
              decryptString(1932424491, 1932406061, stringKey),
              colorSchemeFontPreferences.regularSubFamily,
              colorSchemeFontPreferences.boldSubFamily,
              key.style,
              key.fontSize
            )
          }
          FontType.Monospaced -> UIManager.getFont(decryptString(1932424495, 1932415286, stringKey))
            .deriveFont(key.style, key.fontSize)
        }
        // Uniform scale transform from the stored Float; a key with scale 2.0 yields a 2x scale
        // instance.
        val transform = key.monitorScale.toDouble().let { AffineTransform.getScaleInstance(it, it) }
        val fontMetrics = captureMetrics(key.fontType, font, key.style, key.fontSize, transform, key.antiAliasing.toAwtHint(), key.fractionalMetrics.fractionalMetricsAwtHint())
        logger.info(decryptString(1932424494, 1932427077, stringKey) + key)
        wasNotSentYetInThisSession.add(fontMetrics)
      }
      else {
        logger.debug { decryptString(1932424481, -1932425199, stringKey) + key + decryptString(1932424480, 1932417914, stringKey) }
      }
    }
    // Firing is skipped when every key was already sent.
    if (wasNotSentYetInThisSession.isNotEmpty()) {
      additionalFontMetrics.fire(wasNotSentYetInThisSession)
    }
  }

  // Holds the string table and its lazily filled cache of decoded strings.
  private companion object {
    // per-character XOR keys of the packed string table
    private val CHUNK_XOR_KEYS = intArrayOf(109, 2, 96, 107, 50, 106, 120)

    // shift applied to the string keys, selected by the first encoded character
    private val STRING_KEY_SHIFTS = intArrayOf(
      71, 238, 64, 168, 96, 127, 133, 16, 108, 217,
      198, 236, 118, 141, 4, 56, 235, 221, 92, 163,
      239, 85, 45, 171, 15, 53, 175, 38, 248, 8,
      81, 62, 252, 150, 5, 46, 200, 17, 121, 111,
      167, 88, 28, 20, 135, 57, 21, 206, 100, 61,
      214, 6, 197, 172, 153, 165, 228, 142, 63, 33,
      151, 80, 203, 155, 188, 27, 183, 102, 234, 43,
      37, 201, 186, 18, 14, 120, 29, 160, 31, 19,
      112, 249, 161, 227, 90, 177, 77, 251, 229, 156,
      3, 232, 124, 254, 181, 113, 76, 132, 178, 218,
      2, 13, 24, 136, 243, 223, 219, 204, 87, 67,
      237, 146, 122, 40, 192, 110, 84, 0, 244, 69,
      173, 226, 128, 145, 10, 207, 230, 25, 101, 137,
      73, 126, 60, 97, 51, 99, 41, 187, 123, 119,
      247, 74, 130, 75, 59, 116, 11, 184, 233, 180,
      35, 34, 42, 23, 242, 91, 205, 164, 82, 162,
      245, 154, 39, 129, 195, 212, 159, 58, 240, 158,
      95, 109, 191, 30, 72, 143, 140, 66, 182, 83,
      152, 157, 166, 114, 216, 222, 7, 185, 176, 224,
      54, 225, 190, 89, 169, 94, 115, 79, 86, 50,
      12, 231, 26, 215, 36, 55, 98, 209, 103, 194,
      208, 149, 241, 9, 148, 253, 65, 220, 210, 52,
      211, 147, 93, 44, 255, 131, 78, 199, 138, 106,
      70, 174, 196, 48, 105, 144, 104, 179, 134, 49,
      68, 139, 202, 125, 213, 189, 47, 170, 107, 22,
      117, 246, 250, 32, 1, 193,
    )

    /**
     * Raw table entries indexed by slot; decryptString reads from it but never writes.
     */
    private val encryptedStrings: Array<String?>
    /**
     * Cache of decoded strings, filled on first lookup of each slot.
     */
    private val decryptedStrings: Array<String?>

    // unpacks two length-prefixed, XOR-encoded segments into the string table
    init {
      // The table has 45 slots across both segments.
      val strings = arrayOfNulls<String>(45)
      var count = 0
      var blob = ""
      var blobLength = blob.length
      var chunkLength = 70
      var offset = -1
      var xorKey = 68
      while (true) {
        offset++
        val chars = blob.substring(offset, offset + chunkLength).toCharArray()
        for (j in chars.indices) {
          // Each character is XORed with the segment key combined with CHUNK_XOR_KEYS cycling
          // every seven characters.
          chars[j] = (chars[j].code xor (xorKey xor CHUNK_XOR_KEYS[j % 7])).toChar()
        }
        strings[count++] = String(chars).intern()
        offset += chunkLength
        if (offset < blobLength) {
          // The character right after a chunk gives the length of the next one; the ++ at the loop
          // top then steps past it.
          chunkLength = blob[offset].code
          continue
        }
        // Segment key 40 marks the second segment, so the loop stops after that segment runs out.
        if (xorKey == 40) break
        // second segment
        blob = ""
        blobLength = blob.length
        chunkLength = 2
        offset = -1
        xorKey = 40
      }
      encryptedStrings = strings
      decryptedStrings = arrayOfNulls(45)
    }

    /**
     * Returns the cached string for the slot when present. Otherwise it decodes the table entry
     * with two rolling byte keys, one for even positions and one for odd, seeded from seed XOR
     * key, and caches the result.
     */
    fun decryptString(index: Int, seed: Int, key: Int): String {
      // The slot is index XOR key XOR 0x5853, masked to 16 bits.
      val slot = (index xor key xor 0x5853) and 0xffff
      decryptedStrings[slot]?.let { return it }
      val chars = encryptedStrings[slot]!!.toCharArray()
      // The entry's first character, masked to a byte, selects the shift from STRING_KEY_SHIFTS.
      val shift = STRING_KEY_SHIFTS[chars[0].code and 0xff]
      val mixed = seed xor key
      // Each byte key is a byte of the mixed seed minus the shift, wrapped into 0..255: low byte 5
      // with shift 10 gives -5, which becomes 251.
      var evenKey = (mixed and 0xff) - shift
      if (evenKey < 0) evenKey += 256
      var oddKey = ((mixed and 0xffff) ushr 8) - shift
      if (oddKey < 0) oddKey += 256
      for (j in chars.indices) {
        if (j % 2 == 0) {
          chars[j] = (chars[j].code xor evenKey).toChar()
          // Rotates the 8-bit key right by three and XORs in the decoded character, so each key
          // depends on every earlier character at its parity: key 0x01 rotates to 0x20 before the
          // XOR.
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
        }
        else {
          chars[j] = (chars[j].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
        }
      }
      val decrypted = String(chars).intern()
      // Later calls for the same slot return this interned string without decoding again.
      decryptedStrings[slot] = decrypted
      return decrypted
    }
  }
}
