package com.jetbrains.thinclient.unattendedHost

import java.net.URI
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Answers the backend's password challenge for the connection link [url]: the password is the `password` parameter
 * of the link's fragment; the answer is HMAC-SHA256 of the challenge keyed with it (the password itself is not sent).
 * Without a password there is no answer.
 */
internal class ThinClientPasswordAuthHandler(private val url: String) : (ByteArray) -> ByteArray? {
  override fun invoke(challenge: ByteArray): ByteArray? {
    val password = password()?.takeIf { it.isNotEmpty() } ?: return null
    val mac = Mac.getInstance("HmacSHA256")
    mac.init(SecretKeySpec(password.toByteArray(Charsets.UTF_8), "HmacSHA256"))
    return mac.doFinal(challenge)
  }

  private fun password(): String? {
    val fragment = runCatching { URI(url).rawFragment }.getOrNull() ?: return null
    return fragment.split('&').firstNotNullOfOrNull { part ->
      val name = part.substringBefore('=')
      if (name == "password") java.net.URLDecoder.decode(part.substringAfter('=', ""), Charsets.UTF_8) else null
    }
  }
}
