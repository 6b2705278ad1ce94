// Stand-in for the IDE platform's DocumentationResult: documentation html, or a suspending computation of it.
package com.intellij.platform.backend.documentation

sealed interface DocumentationResult {
  class Documentation(val html: String) : DocumentationResult

  class AsyncDocumentation(val supplier: suspend () -> DocumentationResult?) : DocumentationResult

  companion object {
    @JvmStatic
    fun documentation(html: String): DocumentationResult = Documentation(html)

    @JvmStatic
    fun asyncDocumentation(supplier: suspend () -> DocumentationResult?): DocumentationResult = AsyncDocumentation(supplier)
  }
}
