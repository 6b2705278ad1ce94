/*
 * Lets plug-ins consume thin-client starter arguments: each implementation names its argument
 * through argName and receives the value through consume. Implementations are registered under the
 * extension point EP, whose name is rebuilt from the encoded literal when the companion
 * initializes.
 */
package com.jetbrains.thinclient.starter

import com.intellij.openapi.extensions.ExtensionPointName
import kotlinx.coroutines.CoroutineScope
import org.jetbrains.annotations.ApiStatus

@ApiStatus.Experimental
@ApiStatus.Internal
interface ThinClientStarterArgConsumer {
  /**
   * The scope may be null, so implementations must not assume a scope exists.
   */
  fun consume(arg: String, asyncCoroutineScope: CoroutineScope?)
  val argName: String

  companion object {
    val EP: ExtensionPointName<ThinClientStarterArgConsumer> = ExtensionPointName.create(decodeName("83I3\u0013q\u001c9.Et\u0017gF/4Ms\u001ax\u0001>2P3\u000a\u0060\u0009)(Ao8f\u000f\u00183Jn\u000cy\u000d)"))

    // Decodes the obfuscated extension point name: each char is XORed with the seed and a rotating key.
    private fun decodeName(encoded: String): String {
      val keys = intArrayOf(115, 116, 12, 53, 81, 60, 64)
      val chars = encoded.toCharArray()
      for (index in chars.indices) {
        // The key index wraps every seven characters, and the mask is fixed per position, so
        // output length equals input length.
        chars[index] = (chars[index].code xor (40 xor keys[index % 7])).toChar()
      }
      return String(chars)
    }
  }
}
