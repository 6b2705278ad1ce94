// Stand-in for the generated rd enum MatchCase: how the backend's completion matches the case of the typed prefix.
package com.jetbrains.rd.ide.model

enum class MatchCase {
  ALL,
  NONE,
  FIRST_LETTER,
}
