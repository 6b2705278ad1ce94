// Stand-in for the IDE platform's Configurable: a page of the Settings dialog, known by its display name.
package com.intellij.openapi.options

interface Configurable {
  val displayName: String
}
