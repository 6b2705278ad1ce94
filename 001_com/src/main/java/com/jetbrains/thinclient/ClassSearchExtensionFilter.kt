/*
 * Extension filter that accepts every extension except the factories of four Search Everywhere
 * contributors, matched by class name.
 */
package com.jetbrains.thinclient

import com.intellij.find.impl.TextSearchContributor
import com.intellij.ide.actions.searcheverywhere.ClassSearchEverywhereContributor
import com.intellij.ide.actions.searcheverywhere.FileSearchEverywhereContributor
import com.intellij.ide.actions.searcheverywhere.SymbolSearchEverywhereContributor
import com.intellij.openapi.extensions.impl.ExtensionComponentAdapter

/**
 * Rejects the class, symbol, file and text Search Everywhere contributor factories.
 */
internal object ClassSearchExtensionFilter : (String?, ExtensionComponentAdapter) -> Boolean {

  /**
   * Returns true when className is not one of the listed names, so a null className is accepted.
   * Class.name gives binary names, so nested factories match only in the Outer$Factory form.
   */
  override fun invoke(className: String?, adapter: ExtensionComponentAdapter): Boolean =
    className !in listOf(
      ClassSearchEverywhereContributor.Factory::class.java.name,
      SymbolSearchEverywhereContributor.Factory::class.java.name,
      FileSearchEverywhereContributor.Factory::class.java.name,
      TextSearchContributor.Companion.Factory::class.java.name
    )
}
