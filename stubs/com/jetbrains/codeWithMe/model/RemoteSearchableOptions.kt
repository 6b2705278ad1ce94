// Stand-in for the generated rd model of the host's searchable options: the words of the host's Settings pages, for the client's Settings search.
@file:JvmName("RemoteSearchableOptionsKt")
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.IRdCall
import com.jetbrains.rd.framework.impl.RdCall

data class SearchableOption(val configurableId: String, val configurableDisplayName: String, val option: String, val hit: String?)

class RemoteSearchableOptions {
  val requestOptions: IRdCall<Unit, List<SearchableOption>> = object : RdCall<Unit, List<SearchableOption>>(), IRdCall<Unit, List<SearchableOption>> {
    override suspend fun startSuspending(request: Unit): List<SearchableOption> = startSuspending(request, null)
  }
}

private val searchableOptionsModels = java.util.WeakHashMap<com.jetbrains.rd.framework.Protocol, RemoteSearchableOptions>()

val com.jetbrains.rd.framework.Protocol.remoteSearchableOptions: RemoteSearchableOptions
  get() = synchronized(searchableOptionsModels) { searchableOptionsModels.getOrPut(this) { RemoteSearchableOptions() } }
