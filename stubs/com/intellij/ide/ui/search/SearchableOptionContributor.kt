// Stand-in for the IDE platform's SearchableOptionContributor: adds words of Settings pages to the Settings search (the search runs every registered one).
package com.intellij.ide.ui.search

import com.intellij.openapi.extensions.ExtensionPointName

abstract class SearchableOptionContributor {
  abstract fun processOptions(processor: SearchableOptionProcessor)

  companion object {
    @JvmField
    val EP_NAME: ExtensionPointName<SearchableOptionContributor> = ExtensionPointName("com.intellij.search.optionContributor")
  }
}
