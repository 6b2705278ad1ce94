/*
 * Checks isUsableUrl against the rule in the test name: a protocol is needed, key 1 refuses a
 * host-less file URL but accepts an http host, and text without a protocol or null is refused.
 */
package com.intellij.ide.remote.proxy

import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class UrlCheckerTest {
  @Test
  fun `a URL needs a protocol, and a host too when the key is positive`() {
    val checker = UrlChecker()
    assertTrue(checker.isUsableUrl(0L, "https://license.example.org/path"))
    assertTrue(checker.isUsableUrl(0L, "file:/tmp/license.key"))
    assertFalse(checker.isUsableUrl(1L, "file:/tmp/license.key"))
    assertTrue(checker.isUsableUrl(1L, "http://127.0.0.1:8080"))
    assertFalse(checker.isUsableUrl(0L, "no url at all"))
    assertFalse(checker.isUsableUrl(0L, null))
  }
}
