// Stand-in for the generated rd model of the client's text rendering: the font metrics the client reports to an unattended host.
package com.jetbrains.codeWithMe.model

/** Which of the client's fonts a metrics entry is for. */
enum class FontType { UI, Editor, Monospaced }

/** Text antialiasing as the model carries it. */
enum class RemoteAntiAliasing { Off, Greyscale, Subpixel }

/** What a font's metrics depend on: font, style, size, monitor scale, antialiasing and fractional metrics. */
data class FontMetricsKey(
  val fontType: FontType,
  val style: Int,
  val fontSize: Float,
  val monitorScale: Float,
  val antiAliasing: RemoteAntiAliasing,
  val fractionalMetrics: Boolean,
)

/** The advances of the ASCII characters, and of a CJK and a Hangul character. */
class CharacterAdvances(val ascii: FloatArray, val cjk: Float, val hangul: Float)

class FontMetrics(val key: FontMetricsKey, val advances: CharacterAdvances)

class RemoteTextRenderingProperties(
  uiAntiAliasing: RemoteAntiAliasing,
  uiFractionalMetrics: Boolean,
  editorAntiAliasing: RemoteAntiAliasing,
  editorFractionalMetrics: Boolean,
  val fontMetrics: List<FontMetrics>,
)
