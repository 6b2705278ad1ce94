// Stand-in for the IDE platform's URI helpers: fragmentParameters reads `a=b&c=d` from a URI's fragment (queryParameters, the same from its query).
@file:JvmName("UriUtilKt")

package com.intellij.util

import java.net.URI
import java.net.URLDecoder

val URI.fragmentParameters: Map<String, String>
  get() = parseParameters(rawFragment)

val URI.queryParameters: Map<String, String>
  get() = parseParameters(rawQuery)

// `a=b&c=d` (URL-encoded) as a map in the order of the keys; a repeated key keeps its last value.
private fun parseParameters(raw: String?): Map<String, String> =
  raw?.split('&')?.filter { it.isNotEmpty() }?.associate {
    URLDecoder.decode(it.substringBefore('='), Charsets.UTF_8) to URLDecoder.decode(it.substringAfter('=', ""), Charsets.UTF_8)
  } ?: emptyMap()
