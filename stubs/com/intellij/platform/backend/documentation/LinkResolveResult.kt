// Stand-in for the IDE platform's LinkResolveResult: the target that a link in documentation leads to.
package com.intellij.platform.backend.documentation

sealed interface LinkResolveResult {
  class ResolvedTarget(val target: DocumentationTarget) : LinkResolveResult

  companion object {
    @JvmStatic
    fun resolvedTarget(target: DocumentationTarget): LinkResolveResult = ResolvedTarget(target)
  }
}
