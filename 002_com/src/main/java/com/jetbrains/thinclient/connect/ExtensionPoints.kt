package com.jetbrains.thinclient.connect

import com.intellij.openapi.extensions.ExtensionPointName

internal object ExtensionPoints {
  val extensionPoint = ExtensionPointName<ConnectionExtension<*>>(decodeName(""))
}

// Restores the stored extension point name: every char is xored with the key and a 7-entry table
private fun decodeName(encoded: String): String {
  val key = 64
  val table = intArrayOf(64, 99, 121, 4, 5, 73, 119)
  val chars = encoded.toCharArray()
  for (i in chars.indices) {
    chars[i] = (chars[i].code xor (key xor table[i % 7])).toChar()
  }
  return String(chars).intern()
}
