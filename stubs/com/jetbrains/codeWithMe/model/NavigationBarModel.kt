// Stand-in for the generated rd model NavigationBarModel: the backend's navigation bar elements of a data context and the children of a node.
@file:JvmName("NavigationBarModelKt")

package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.ide.model.ActionTimestampSetModel
import java.util.WeakHashMap

data class NavBarElementModel(val nodeId: Long, val text: String)

class NavigationBarModel {
  val getNavBarElements: RdCall<ActionTimestampSetModel, List<NavBarElementModel>> = RdCall()
  val getChildren: RdCall<Long, List<NavBarElementModel>> = RdCall()
}

private val models = WeakHashMap<Protocol, NavigationBarModel>()

val Protocol.navigationBarModel: NavigationBarModel
  get() = synchronized(models) { models.getOrPut(this) { NavigationBarModel() } }
