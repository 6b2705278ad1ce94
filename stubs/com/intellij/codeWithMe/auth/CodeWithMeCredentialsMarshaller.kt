// Stand-in for the IDE platform's CodeWithMeCredentialsMarshaller: turns the credentials part of a session token for a server into a login and password (here the part is Base64 of "login:password").
package com.intellij.codeWithMe.auth

import java.net.URI
import java.util.Base64

object CodeWithMeCredentialsMarshaller {
  class StringCredentials(val login: String, val password: String)

  class Marshaller internal constructor(private val server: URI) {
    fun deserialize(part: String): StringCredentials {
      val text = String(Base64.getUrlDecoder().decode(part), Charsets.UTF_8)
      val separator = text.indexOf(':')
      require(separator >= 0) { "Malformed credentials for $server" }
      return StringCredentials(text.substring(0, separator), text.substring(separator + 1))
    }
  }

  @JvmStatic
  fun getStringCredentials(server: URI): Marshaller = Marshaller(server)
}
