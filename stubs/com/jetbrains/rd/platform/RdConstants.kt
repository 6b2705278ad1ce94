// Stand-in for rd's RdConstants: the characters that a name sent over the protocol must not hold.
package com.jetbrains.rd.platform

object RdConstants {
  val notAllowedNameCharactersRegex: Regex = Regex("[^\\p{L}\\p{N} ._@-]")
}
