// Stand-in for the IDE platform's SearchableOptionProcessor: collects the words of Settings pages for the Settings search.
package com.intellij.ide.ui.search

open class SearchableOptionProcessor {
  data class Option(val text: String, val path: String?, val hit: String?, val configurableId: String, val configurableDisplayName: String?)

  val options: MutableList<Option> = java.util.concurrent.CopyOnWriteArrayList()

  open fun addOptions(text: String, path: String?, hit: String?, configurableId: String, configurableDisplayName: String?, applyStemming: Boolean) {
    options.add(Option(text, path, hit, configurableId, configurableDisplayName))
  }
}
