/*
 * Supplies quick documentation for one editor offset on a thin client by asking the host through
 * the project's protocol model. A target opens a host quick-doc session under its lifetime only
 * when first needed. It reads the session's initial element info and turns that info's description
 * HTML into a documentation result. A link click fetches more info through the same session and
 * wraps it in a new target that reuses the lifetime and session. The target serves as its own
 * pointer, and a private companion unpacks and decodes stored strings for the presentation title,
 * caching each decoded entry by index.
 */
package com.jetbrains.thinclient.quickDoc

import com.intellij.model.Pointer
import com.intellij.platform.backend.documentation.DocumentationResult
import com.intellij.platform.backend.documentation.DocumentationTarget
import com.intellij.platform.backend.documentation.LinkResolveResult
import com.intellij.platform.backend.presentation.TargetPresentation
import com.jetbrains.rd.ide.model.QuickDocElementInfo
import com.jetbrains.rd.ide.model.QuickDocHostModel
import com.jetbrains.rd.ide.model.QuickDocSession
import com.jetbrains.rd.ide.model.SessionRequest
import com.jetbrains.rd.ide.model.TextControlId
import com.jetbrains.rd.ide.model.quickDocHostModel
import com.jetbrains.rd.platform.protocol.EdtScheduler
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isNotAlive
import com.jetbrains.rdclient.client.frontendProjectSession
import com.jetbrains.rdclient.client.protocolModel
import com.jetbrains.rdclient.ui.RichTextHtmlUtils
import com.jetbrains.thinclient.CodeWithMeGuestBundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * Built either for an offset with no initial values, where the session is started on demand, or by
 * resolveLink with all three initial values set, so no new host session is requested.
 */
internal class ThinClientDocumentationTarget(
  private val provider: ThinClientEditorDocumentationTargetProvider,
  private val editorId: TextControlId,
  private val offset: Int,
  private val initialLifetime: Lifetime? = null,
  private val initialSession: QuickDocSession? = null,
  private val initialElementInfo: QuickDocElementInfo? = null,
) : DocumentationTarget, Pointer<ThinClientDocumentationTarget> {

  /**
   * Runs the deferred session request, while the protocol call itself is scheduled on the EDT
   * scheduler.
   */
  private val scope = CoroutineScope(Dispatchers.IO)

  /**
   * Read from the provider at most once, on first access to lifetime, and only when no initial
   * lifetime was passed.
   */
  private val newLifetime: Lifetime by lazy { provider.nextLifetime }

  // the host session is only requested once somebody awaits it
  private val quickDocSessionAsync: Deferred<QuickDocSession> = scope.async(start = CoroutineStart.LAZY) {
    val request = SessionRequest(editorId, offset)
    val quickDocHostModel: QuickDocHostModel = provider.project.frontendProjectSession.protocolModel.quickDocHostModel
    // The call is tied to lifetime, the same lifetime the other methods check before using the
    // session.
    quickDocHostModel.startQuickDocSession.startSuspending(lifetime, request, EdtScheduler)
  }

  val lifetime: Lifetime
    get() = initialLifetime ?: newLifetime

  /**
   * Returning itself keeps the target valid for as long as the object is held, and dereference
   * never yields null.
   */
  override fun createPointer(): ThinClientDocumentationTarget = this

  override fun dereference(): ThinClientDocumentationTarget = this

  private suspend fun tryGetOrCreateQuickDocSession(): QuickDocSession? {
    // A terminated lifetime returns null before the deferred is awaited, so a dead target never
    // starts a host request.
    if (lifetime.isNotAlive) return null
    return initialSession ?: quickDocSessionAsync.await()
  }

  private suspend fun tryGetOrCreateQuickDocElementInfo(): QuickDocElementInfo? {
    // Targets made by resolveLink answer from their prefilled info without checking the lifetime.
    if (initialElementInfo != null) {
      return initialElementInfo
    }
    val quickDocSession = tryGetOrCreateQuickDocSession() ?: return null
    return quickDocSession.initialInfo
  }

  override fun computePresentation(): TargetPresentation {
    return TargetPresentation.builder(
      CodeWithMeGuestBundle.message(decodeString(-1462872270 - -14268, -1462872270 - -27675, 40354049859003L.toInt()))
    ).presentation()
  }

  override fun computeDocumentation(): DocumentationResult {
    return DocumentationResult.asyncDocumentation {
      // A missing info or a null description both yield a null result.
      val info = tryGetOrCreateQuickDocElementInfo() ?: return@asyncDocumentation null
      return@asyncDocumentation info.descriptionHtml
        ?.let { RichTextHtmlUtils.highlightAttributedParts(it) }
        ?.let { html ->
        DocumentationResult.documentation(html)
      }
    }
  }

  suspend fun resolveLink(url: String): LinkResolveResult? {
    val quickDocSession = tryGetOrCreateQuickDocSession() ?: return null
    val info = quickDocSession.fetchInfoByLink.startSuspending(lifetime, url, EdtScheduler)
    // The new target shares this lifetime and session, so its own lazy request never starts, and
    // it carries the fetched info for computeDocumentation.
    return LinkResolveResult.resolvedTarget(
      ThinClientDocumentationTarget(provider, editorId, offset, lifetime, quickDocSession, info)
    )
  }

  private companion object {
    // per-character masks applied while unpacking the packed string table
    private val BLOB_MASKS = intArrayOf(45, 31, 55, 112, 1, 93, 2)

    // selects the starting keys of a table entry from its first character
    private val ENTRY_KEYS = intArrayOf(
      92, 186, 115, 178, 170, 136, 221, 106, 98, 155, 13, 216, 93, 223, 202, 209,
      1, 49, 131, 213, 77, 203, 165, 68, 189, 148, 121, 129, 28, 253, 82, 234,
      37, 122, 88, 226, 255, 63, 184, 30, 34, 233, 40, 160, 32, 61, 53, 110,
      132, 116, 137, 113, 95, 151, 144, 146, 188, 251, 169, 100, 124, 74, 244, 219,
      197, 51, 76, 2, 227, 237, 10, 101, 120, 134, 117, 112, 80, 23, 140, 102,
      66, 62, 156, 220, 142, 39, 0, 230, 57, 182, 201, 11, 107, 45, 4, 9,
      162, 180, 210, 158, 73, 5, 193, 87, 55, 43, 81, 125, 183, 70, 199, 236,
      138, 126, 58, 78, 18, 64, 38, 163, 235, 17, 206, 171, 14, 172, 205, 105,
      15, 79, 91, 239, 195, 22, 175, 190, 150, 192, 207, 222, 94, 185, 157, 33,
      139, 67, 128, 52, 21, 194, 47, 96, 168, 232, 164, 145, 240, 187, 16, 119,
      31, 60, 44, 254, 141, 215, 176, 35, 109, 249, 54, 228, 12, 153, 27, 147,
      152, 103, 217, 83, 179, 159, 154, 72, 166, 3, 90, 208, 252, 133, 48, 84,
      36, 135, 204, 71, 247, 75, 19, 224, 111, 196, 8, 86, 24, 104, 108, 42,
      181, 218, 59, 248, 238, 167, 198, 20, 173, 250, 177, 25, 231, 6, 191, 69,
      85, 89, 241, 245, 46, 56, 242, 123, 118, 50, 99, 161, 26, 97, 243, 212,
      130, 246, 211, 29, 174, 214, 200, 41, 229, 7, 225, 65, 149, 143, 114, 127,
    )

    private val encodedStrings: Array<String>
    /**
     * Filled by decodeString on first use of each index, so indices must stay below 6.
     */
    private val decodedStrings = arrayOfNulls<String>(6)

    init {
      val strings = ArrayList<String>(6)
      unpackBlob("", 8, 88, strings)
      unpackBlob("", 17, 26, strings)
      encodedStrings = strings.toTypedArray()
    }

    // the first chunk has a fixed length, every further chunk is preceded by its length
    private fun unpackBlob(blob: String, firstLength: Int, key: Int, out: MutableList<String>) {
      var length = firstLength
      // Starts at -1 so the loop-head increment lands on 0; with firstLength 8 the first chunk
      // spans 0..7, position then lands on 8 where the next length sits, and the next chunk starts
      // at 9.
      var position = -1
      while (true) {
        position++
        val chars = blob.substring(position, position + length).toCharArray()
        for (index in chars.indices) {
          // Each character is xored with the key combined with a mask chosen by its index in the
          // chunk, cycling every 7 characters.
          chars[index] = (chars[index].code xor (key xor BLOB_MASKS[index % 7])).toChar()
        }
        out.add(String(chars).intern())
        position += length
        // Stops once position reaches the end, so the blob must end right after a chunk.
        if (position >= blob.length) break
        length = blob[position].code
      }
    }

    private fun decodeString(selector: Int, seed: Int, salt: Int): String {
      // Folds the three arguments into a table index, and the 16-bit mask keeps it non-negative.
      val index = (selector xor salt xor 0x1356) and 0xffff
      if (decodedStrings[index] == null) {
        val chars = encodedStrings[index].toCharArray()
        // The first encoded character picks the entry key, so both starting keys depend on the
        // entry itself.
        val entryKey = ENTRY_KEYS[chars[0].code and 0xff]
        val mixed = seed xor salt
        // The low byte of seed xor salt minus the entry key, wrapped into 0..255; a low byte of 10
        // with entry key 200 gives -190, then 66.
        var evenKey = (mixed and 0xff) - entryKey
        if (evenKey < 0) {
          evenKey += 256
        }
        // The second byte is treated the same way for odd positions.
        var oddKey = ((mixed and 0xffff) ushr 8) - entryKey
        if (oddKey < 0) {
          oddKey += 256
        }
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            // The key rotates right 3 bits within a byte and mixes in the decoded character, so
            // each key depends on all earlier characters of the same parity; key 1 rotates to 32
            // before that xor.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
          }
          else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        // Interned and cached, so later calls with the same index skip decoding.
        decodedStrings[index] = String(chars).intern()
      }
      return decodedStrings[index]!!
    }
  }
}
