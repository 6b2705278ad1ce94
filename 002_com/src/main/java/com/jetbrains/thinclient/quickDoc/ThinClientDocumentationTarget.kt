/*
 * Supplies quick documentation for one editor offset by asking a host over the project's protocol
 * model, and serves as its own pointer. The host session is requested at most once, lazily on the
 * IO dispatcher, and it is tied to this target's lifetime. A target built for a link reuses the
 * parent's lifetime and session and comes with element info already loaded, so it sends no new
 * session request. The companion turns stored encoded text into cached strings, which the
 * presentation title uses as its bundle key.
 */
package com.jetbrains.thinclient.quickDoc

import com.intellij.model.Pointer
import com.intellij.platform.backend.documentation.DocumentationResult
import com.intellij.platform.backend.documentation.DocumentationTarget
import com.intellij.platform.backend.documentation.LinkResolveResult
import com.intellij.platform.backend.presentation.TargetPresentation
import com.jetbrains.rd.ide.model.QuickDocElementInfo
import com.jetbrains.rd.ide.model.QuickDocSession
import com.jetbrains.rd.ide.model.SessionRequest
import com.jetbrains.rd.ide.model.TextControlId
import com.jetbrains.rd.ide.model.quickDocHostModel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isNotAlive
import com.jetbrains.rdclient.client.getFrontendProjectSession
import com.jetbrains.rdclient.client.getProtocolModel
import com.jetbrains.rdclient.ui.RichTextHtmlUtils
import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * The optional constructor values are filled in only for link targets; a target with all of them
 * null starts its own session and lifetime.
 */
class ThinClientDocumentationTarget(
  private val provider: ThinClientEditorDocumentationTargetProvider,
  private val editorId: TextControlId,
  private val offset: Int,
  private val initialLifetime: Lifetime? = null,
  private val initialSession: QuickDocSession? = null,
  private val initialElementInfo: QuickDocElementInfo? = null,
) : DocumentationTarget, Pointer<ThinClientDocumentationTarget> {

  private val scope = CoroutineScope(Dispatchers.IO)
  /**
   * With LAZY start, nothing is sent until the first await; every later await shares the same
   * result, or the same failure.
   */
  private val quickDocSessionAsync: Deferred<QuickDocSession> =
    scope.async(start = CoroutineStart.LAZY) {
      val request = SessionRequest(editorId, offset)
      provider.project.getFrontendProjectSession().getProtocolModel().quickDocHostModel.startQuickDocSession.startSuspending(getLifetime(), request)
    }
  /**
   * provider.nextLifetime is read at most once, and only when no initial lifetime was supplied.
   */
  private val newLifetime by lazy { provider.nextLifetime }

  /**
   * Returning this means dereference never yields null, so the pointer stays valid for as long as
   * the object exists.
   */
  override fun createPointer(): ThinClientDocumentationTarget = this

  override fun dereference(): ThinClientDocumentationTarget = this

  fun getLifetime(): Lifetime {
    return initialLifetime ?: newLifetime
  }

  private suspend fun tryGetOrCreateQuickDocSession(): QuickDocSession? {
    // A dead lifetime yields null before any request is made, and it also hides an initial
    // session.
    if (getLifetime().isNotAlive) return null
    // A preloaded session wins, so targets made for links never start a second session.
    return initialSession ?: quickDocSessionAsync.await()
  }

  private suspend fun tryGetOrCreateQuickDocElementInfo(): QuickDocElementInfo? {
    return initialElementInfo ?: tryGetOrCreateQuickDocSession()?.initialInfo
  }

  override fun computePresentation(): TargetPresentation {
    return TargetPresentation
      .builder(PlatformFrontendSplitBundle.message(decodeString(-1854640500 - 5920, -1854640500 - 19568, 36324393062847L.toInt())))
      .presentation()
  }

  override fun computeDocumentation(): DocumentationResult {
    return DocumentationResult.asyncDocumentation {
      val elementInfo = tryGetOrCreateQuickDocElementInfo() ?: return@asyncDocumentation null
      val descriptionHtml = elementInfo.descriptionHtml ?: return@asyncDocumentation null
      // A null at any of the three steps ends with no documentation rather than an error.
      val highlightedHtml = RichTextHtmlUtils.highlightAttributedParts(descriptionHtml) ?: return@asyncDocumentation null
      DocumentationResult.documentation(highlightedHtml)
    }
  }

  suspend fun resolveLink(url: String): LinkResolveResult? {
    val session = tryGetOrCreateQuickDocSession() ?: return null
    val elementInfo = session.fetchInfoByLink.startSuspending(getLifetime(), url)
    // The new target carries the lifetime, the session and the fetched info, so its
    // computeDocumentation returns without further host calls.
    val resolvedLinkTarget = ThinClientDocumentationTarget(provider, editorId, offset, getLifetime(), session, elementInfo)
    return LinkResolveResult.resolvedTarget(resolvedLinkTarget)
  }

  companion object {

    // Strings are stored encoded and decoded on first use.
    private val SEGMENT_KEY = intArrayOf(96, 49, 121, 32, 52, 41, 50)

    private val CHAR_SUBSTITUTION = intArrayOf(
      248, 208, 179, 20, 207, 164, 196, 174, 235, 209, 226, 161, 4, 215, 49, 91,
      150, 31, 154, 253, 80, 58, 173, 78, 132, 159, 245, 79, 81, 22, 51, 195,
      114, 56, 193, 143, 122, 140, 184, 93, 104, 113, 190, 95, 175, 96, 216, 128,
      133, 35, 236, 192, 15, 17, 92, 247, 105, 239, 134, 110, 222, 163, 249, 168,
      108, 90, 148, 52, 211, 151, 42, 28, 25, 54, 149, 14, 255, 246, 111, 254,
      124, 244, 187, 60, 188, 127, 73, 1, 117, 9, 77, 212, 12, 172, 34, 57,
      87, 183, 197, 204, 129, 83, 102, 213, 162, 115, 75, 153, 237, 217, 201, 62,
      166, 233, 181, 21, 0, 136, 6, 167, 142, 227, 199, 7, 171, 121, 144, 45,
      158, 119, 219, 66, 191, 89, 33, 125, 200, 72, 221, 43, 107, 225, 123, 243,
      178, 100, 47, 176, 160, 29, 218, 147, 135, 169, 61, 70, 39, 118, 116, 137,
      202, 99, 220, 185, 30, 94, 180, 11, 63, 182, 223, 251, 126, 146, 198, 59,
      86, 69, 224, 241, 250, 231, 84, 13, 203, 19, 177, 44, 210, 131, 53, 138,
      106, 120, 165, 240, 32, 145, 48, 170, 41, 130, 232, 64, 206, 194, 98, 55,
      156, 97, 46, 26, 82, 238, 109, 242, 101, 155, 38, 67, 205, 18, 152, 65,
      24, 50, 16, 189, 186, 5, 40, 85, 8, 228, 88, 36, 230, 27, 68, 71,
      214, 2, 103, 157, 74, 252, 141, 139, 10, 3, 234, 229, 112, 23, 37, 76,
    )

    /**
     * Holds the undecoded strings in the order the init block read them; decodedStrings caches
     * results at the same indices.
     */
    private val encodedStrings: Array<String>
    private val decodedStrings: Array<String?>

    /**
     * This block runs after SEGMENT_KEY is set, because companion properties and init blocks run
     * in declaration order, and readEncodedSegments depends on it.
     */
    init {
      val strings = ArrayList<String>(6)
      readEncodedSegments("", 8, 98, strings)
      readEncodedSegments("", 17, 37, strings)
      encodedStrings = strings.toTypedArray()
      decodedStrings = arrayOfNulls(6)
    }

    // Each segment is prefixed by its length, except the first one whose length is given.
    private fun readEncodedSegments(blob: String, firstLength: Int, seed: Int, into: MutableList<String>) {
      var length = firstLength
      var index = -1
      while (true) {
        index++
        val chars = blob.substring(index, index + length).toCharArray()
        for (i in chars.indices) {
          // Each character is xored with the seed combined with a key entry, and the key repeats
          // every 7 characters.
          chars[i] = (chars[i].code xor (seed xor SEGMENT_KEY[i % 7])).toChar()
        }
        into.add(String(chars).intern())
        index += length
        if (index >= blob.length) break
        // The character right after a segment gives the next segment's length, and the index++ at
        // the top of the loop steps past that character.
        length = blob[index].code
      }
    }

    private fun decodeString(id: Int, seed: Int, salt: Int): String {
      // Only the low 16 bits select the slot, so distinct arguments can map to the same cached
      // string.
      val index = (id xor salt xor 0xffffc6d0.toInt()) and 0xffff
      decodedStrings[index]?.let { return it }
      val chars = encodedStrings[index].toCharArray()
      // The table lookup on the first character's low byte gives a shift that is subtracted from
      // both starting keys.
      val shift = CHAR_SUBSTITUTION[chars[0].code and 0xff]
      val mixed = seed xor salt
      var evenKey = (mixed and 0xff) - shift
      // Adding 256 keeps each key in the range 0..255; for example, 10 - 20 = -10 becomes 246.
      if (evenKey < 0) evenKey += 256
      var oddKey = ((mixed and 0xffff) ushr 8) - shift
      if (oddKey < 0) oddKey += 256
      for (i in chars.indices) {
        if (i % 2 == 0) {
          chars[i] = (chars[i].code xor evenKey).toChar()
          // Even and odd positions each have their own key. After each character the key is
          // rotated right by 3 within 8 bits and then xored with the decoded character; for
          // example, a key of 1 becomes 32 before the xor.
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
        } else {
          chars[i] = (chars[i].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
        }
      }
      val decoded = String(chars).intern()
      // The cache means later calls for the same index skip decoding entirely.
      decodedStrings[index] = decoded
      return decoded
    }
  }
}
