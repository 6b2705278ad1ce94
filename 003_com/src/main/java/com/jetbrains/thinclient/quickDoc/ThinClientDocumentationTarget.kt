/*
 * Builds quick-documentation popups on a thin client by asking a remote host model for an
 * element's HTML description at an editor offset. Each target starts at most one host session,
 * bound to a lifetime that is either passed in or taken from the provider, and both documentation
 * and link resolution go through that session. Resolving a link creates a new target that reuses
 * the same lifetime and session and carries the element info it fetched, so no second session is
 * opened. The companion object rebuilds the popup title's message key from packed character data
 * when the class loads.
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
import com.jetbrains.rdclient.client.frontendProjectSession
import com.jetbrains.rdclient.client.protocolModel
import com.jetbrains.rdclient.ui.RichTextHtmlUtils
import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class ThinClientDocumentationTarget(
  private val provider: ThinClientEditorDocumentationTargetProvider,
  private val editorId: TextControlId,
  private val offset: Int,
  private val initialLifetime: Lifetime? = null,
  private val initialSession: QuickDocSession? = null,
  private val initialElementInfo: QuickDocElementInfo? = null
) : DocumentationTarget, Pointer<ThinClientDocumentationTarget> {

  private val scope = CoroutineScope(Dispatchers.IO)

  /**
   * Read at most once, and only when no initial lifetime was given, because the elvis in the
   * getter below never evaluates it otherwise.
   */
  private val newLifetime by lazy { provider.nextLifetime }

  val lifetime: Lifetime get() = initialLifetime ?: newLifetime

  /**
   * The LAZY start means the host request is sent only on the first await, so targets built with
   * an initial session never start one. Every later await returns that same session.
   */
  private val quickDocSessionAsync: Deferred<QuickDocSession> = scope.async(start = CoroutineStart.LAZY) {
    val sessionRequest = SessionRequest(editorId, offset)
    provider.project.frontendProjectSession.protocolModel.quickDocHostModel.startQuickDocSession.startSuspending(lifetime, sessionRequest)
  }

  /**
   * The target is its own pointer, so dereferencing returns this instance with its lifetime, scope
   * and any started session intact.
   */
  override fun createPointer(): ThinClientDocumentationTarget = this

  override fun dereference(): ThinClientDocumentationTarget = this

  private suspend fun tryGetOrCreateQuickDocSession(): QuickDocSession? {
    // Returns null once the lifetime has ended, even when a session was passed in.
    if (lifetime.isNotAlive) return null
    return initialSession ?: quickDocSessionAsync.await()
  }

  private suspend fun tryGetOrCreateQuickDocElementInfo(): QuickDocElementInfo? {
    // Info supplied at construction, as resolveLink does, takes priority and needs no session.
    if (initialElementInfo != null) {
      return initialElementInfo
    }

    val quickDocSession = tryGetOrCreateQuickDocSession()
    // This stays null when the lifetime has ended, and that null propagates to the caller.
    val quickDocElementInfo = quickDocSession?.initialInfo

    return quickDocElementInfo;
  }

  override fun computePresentation(): TargetPresentation {
    // The title is a bundle message whose key comes from decryptString with fixed arguments.
    return TargetPresentation.builder(PlatformFrontendSplitBundle.message(decryptString(374904575, -374914578, -374926210)))
      .presentation()
  }

  override fun computeDocumentation(): DocumentationResult {
    // Each null check ends the block with null, so a missing session, info, description or
    // highlighting result yields no documentation.
    return DocumentationResult.asyncDocumentation {
      val initialInfo = tryGetOrCreateQuickDocElementInfo() ?: return@asyncDocumentation null
      val htmlDocumentation = initialInfo.descriptionHtml ?: return@asyncDocumentation null
      val highlightedDocumentation = RichTextHtmlUtils.highlightAttributedParts(htmlDocumentation) ?: return@asyncDocumentation null
      DocumentationResult.documentation(highlightedDocumentation)
    }
  }

  // Fetches the element behind the link within the same session and wraps it in a new target
  suspend fun resolveLink(url: String): LinkResolveResult? {
    val session = tryGetOrCreateQuickDocSession() ?: return null
    val info = session.fetchInfoByLink.startSuspending(lifetime, url)
    // The new target shares offset, lifetime and session, and its info comes from the link rather
    // than from the session's initial info.
    val target = ThinClientDocumentationTarget(provider, editorId, offset, lifetime, session, info)
    return LinkResolveResult.resolvedTarget(target)
  }

  companion object {
    /**
     * Applied cyclically through index % 7, restarting at the start of every chunk.
     */
    private val UNPACK_MASK = intArrayOf(25, 54, 28, 87, 107, 66, 109)

    /**
     * It has 256 entries and is indexed by the low byte of a string's first character.
     */
    private val KEY_TABLE = intArrayOf(
      171, 156, 180, 110, 238, 170, 214, 255, 196, 245,
      221, 138, 151, 254, 60, 23, 120, 32, 195, 6,
      82, 157, 36, 50, 111, 181, 202, 140, 81, 191,
      183, 115, 55, 207, 19, 27, 179, 2, 136, 193,
      37, 141, 26, 1, 24, 101, 72, 7, 228, 199,
      150, 57, 208, 249, 77, 236, 15, 64, 173, 192,
      139, 86, 127, 112, 20, 137, 231, 41, 133, 53,
      89, 17, 117, 67, 31, 74, 119, 91, 85, 233,
      113, 162, 75, 18, 244, 216, 96, 225, 155, 45,
      49, 161, 58, 83, 186, 229, 174, 21, 129, 95,
      61, 107, 211, 178, 153, 184, 147, 200, 158, 167,
      56, 251, 99, 52, 8, 134, 59, 188, 121, 148,
      9, 185, 102, 69, 250, 205, 84, 94, 248, 79,
      118, 143, 105, 218, 34, 44, 246, 222, 226, 122,
      4, 93, 240, 12, 223, 149, 13, 243, 43, 242,
      10, 189, 131, 163, 144, 106, 104, 68, 63, 0,
      247, 16, 132, 128, 54, 230, 100, 253, 198, 212,
      42, 142, 166, 213, 92, 172, 125, 201, 224, 206,
      114, 90, 11, 232, 71, 165, 209, 135, 25, 66,
      108, 160, 28, 29, 76, 197, 80, 219, 38, 123,
      73, 145, 241, 124, 237, 109, 98, 154, 227, 30,
      3, 210, 203, 177, 40, 39, 22, 46, 88, 48,
      33, 152, 87, 187, 103, 220, 182, 51, 35, 5,
      47, 116, 239, 235, 130, 164, 234, 97, 70, 146,
      169, 190, 168, 215, 78, 126, 176, 204, 65, 175,
      217, 14, 252, 194, 62, 159
    )

    // Encrypted strings, unpacked on class load and decrypted on first use
    private val encryptedStrings = arrayOfNulls<String>(6)
    /**
     * Caches results by the same index as encryptedStrings, so each string is decrypted at most
     * once.
     */
    private val decryptedStrings = arrayOfNulls<String>(6)

    init {
      // The first call fills slots from 0 and returns the next free slot, where the second call
      // continues. Together they must fit in the six slots.
      val count = unpackStrings("\u00a4\u0084Y\u001b\u00b7x\u00d8L", 8, 47, 0)
      unpackStrings("\u00ed\u00cd\u0010R\u00fe1\u0091F\u00e7/R\u0008\u00ddM\u00a7\u0016\u0099\u0008VM;B\u009b3=G\u00159\u00d9\u0084\u00b8\u00fd4w\u00f9T\u0006\u00ca\u0008\u00d3\u0081\u00d8\u00feip\u00e5\u00c2>", 17, 102, count)
    }

    // Splits length-prefixed chunks out of the packed data, unmasking each one
    private fun unpackStrings(packed: String, firstLength: Int, key: Int, start: Int): Int {
      var count = start
      var position = 0
      var length = firstLength
      while (true) {
        val chars = packed.substring(position, position + length).toCharArray()
        for (index in chars.indices) {
          // For example, with key 47 the first character of a chunk is xored with 47 xor 25 = 54.
          chars[index] = (chars[index].code xor (key xor UNPACK_MASK[index % 7])).toChar()
        }
        encryptedStrings[count++] = String(chars).intern()
        position += length
        // The character after a chunk is taken as the next chunk's length and is not unmasked
        // itself.
        if (position >= packed.length) return count
        length = packed[position].code
        position++
      }
    }

    private fun decryptString(selector: Int, keyBits: Int, seed: Int): String {
      // Only the low 16 bits are kept, and the result must fall in 0..5 or the array access
      // throws.
      val index = (selector xor seed xor 0xffff8282.toInt()) and 0xffff
      val cached = decryptedStrings[index]
      if (cached != null) return cached
      val chars = encryptedStrings[index]!!.toCharArray()
      val base = KEY_TABLE[chars[0].code and 0xff]
      val mixed = keyBits xor seed
      // Wraps into 0..255. For example, a low byte of 10 with a base of 200 gives -190, which
      // becomes 66.
      var evenKey = (mixed and 0xff) - base
      if (evenKey < 0) {
        evenKey += 256
      }
      // The odd-position key comes from the second byte of keyBits xor seed, minus the same base.
      var oddKey = ((mixed and 0xffff) ushr 8) - base
      if (oddKey < 0) {
        oddKey += 256
      }
      for (position in chars.indices) {
        if (position % 2 == 0) {
          chars[position] = (chars[position].code xor evenKey).toChar()
          // The key is rotated right by 3 within 8 bits, then mixed with the character just
          // produced. So each output depends on all earlier outputs of the same parity. For
          // example, a key of 1 rotates to 32.
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[position].code) and 0xff
        } else {
          chars[position] = (chars[position].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[position].code) and 0xff
        }
      }
      val result = String(chars).intern()
      // Written only after the whole string is rebuilt, so the cache never holds a partial result.
      decryptedStrings[index] = result
      return result
    }
  }
}
