// Stand-in for the IDE platform's ClientId: the id of a client (local user, guest or protocol peer).
package com.intellij.codeWithMe

data class ClientId(val value: String) {
  override fun toString(): String = value
}
