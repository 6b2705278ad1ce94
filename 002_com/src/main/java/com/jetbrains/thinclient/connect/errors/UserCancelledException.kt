/*
 * Represents a user cancellation as a RemoteDevFailure with ErrorCode.USER_CANCELED and no cause.
 * Its message is the localized bundle text for a key that is built once, when the class
 * initializes.
 */
package com.jetbrains.thinclient.connect.errors

import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import com.jetbrains.thinclient.connect.ErrorCode

internal class UserCancelledException : RemoteDevFailure(ErrorCode.USER_CANCELED, null) {

  /**
   * Delegating to getBundleMessage keeps message and the bundle text identical. The text is looked
   * up again on each read.
   */
  override val message: String
    get() = getBundleMessage()

  override fun getBundleMessage(): String {
    return PlatformFrontendSplitBundle.message(messageKey)
  }

  companion object {
    // The bundle key is kept encoded and decoded once on class initialization.
    private val messageKey: String = decode("R\u000d\u007el -CX\u000d\u007e, <E\u005e\u0010>w6+E\u001f\u0001ql\u0026+[]\u0007t", 119, intArrayOf(70, 21, 103, 117, 50, 57, 64))

    private fun decode(encoded: String, key: Int, table: IntArray): String {
      val chars = encoded.toCharArray()
      for (i in chars.indices) {
        // Each char is XORed with key xor table[i % table.size], so the table pattern repeats
        // every seven chars. Applying the same operation again gives back the input.
        chars[i] = (chars[i].code xor (key xor table[i % table.size])).toChar()
      }
      return String(chars).intern()
    }
  }
}
