// Stand-in for the generated rd model GotoModel: the backend's Search Everywhere (its tabs), asked for the items of one contributor that match a pattern.
@file:JvmName("GotoModelKt")

package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.util.reactive.ViewableMap
import java.util.WeakHashMap

data class RdGotoRequest(val contributorId: String, val pattern: String)

data class RdGotoItem(val id: Long, val text: String, val location: String?)

/** A Search Everywhere tab of the backend's: its contributor's id and group name */
data class RdGotoContributor(val id: String, val groupName: String)

class GotoModel {
  val search: RdCall<RdGotoRequest, List<RdGotoItem>> = RdCall()
  val contributors: ViewableMap<String, RdGotoContributor> = ViewableMap()
}

private val models = WeakHashMap<Protocol, GotoModel>()

val Protocol.gotoModel: GotoModel
  get() = synchronized(models) { models.getOrPut(this) { GotoModel() } }
