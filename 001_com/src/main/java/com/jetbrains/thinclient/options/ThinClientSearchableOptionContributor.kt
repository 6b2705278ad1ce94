package com.jetbrains.thinclient.options

import com.intellij.ide.ui.search.SearchableOptionContributor
import com.intellij.ide.ui.search.SearchableOptionProcessor
import com.jetbrains.codeWithMe.model.SearchableOption
import com.jetbrains.codeWithMe.model.remoteSearchableOptions
import com.jetbrains.rdclient.client.protocol
import com.jetbrains.thinclient.frontendAppSessionOrNull
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

/** Adds the words of the host's Settings pages to the client's Settings search. */
class ThinClientSearchableOptionContributor : SearchableOptionContributor() {
  override fun processOptions(processor: SearchableOptionProcessor) {
    val appSession = frontendAppSessionOrNull ?: return
    @Suppress("UNCHECKED_CAST")
    val requestOptions = ThinClientSearchableOptionContributorProcessOptionsOptions1(appSession.protocol.remoteSearchableOptions, null)
      as suspend CoroutineScope.() -> List<SearchableOption>
    val options = runBlocking(block = requestOptions)
    for (option in options) {
      processor.addOptions(option.option, null, option.hit, option.configurableId, option.configurableDisplayName, true)
    }
  }
}
