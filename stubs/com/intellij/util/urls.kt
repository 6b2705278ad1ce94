// Stand-in for the IDE platform's URI helpers: fragmentParameters reads `a=b&c=d` from a URI's fragment.
@file:JvmName("UriUtilKt")

package com.intellij.util

import java.net.URI
import java.net.URLDecoder

val URI.fragmentParameters: Map<String, String>
  get() = rawFragment?.split('&')?.filter { it.isNotEmpty() }?.associate {
    URLDecoder.decode(it.substringBefore('='), Charsets.UTF_8) to URLDecoder.decode(it.substringAfter('=', ""), Charsets.UTF_8)
  } ?: emptyMap()
