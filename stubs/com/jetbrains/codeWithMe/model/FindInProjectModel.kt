// Stand-in for the generated rd model FindInProjectModel: the client's Find in Project session (its request), the usages the backend finds for it, and their merged infos.
@file:JvmName("FindInProjectModelKt")

package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.Signal
import java.util.WeakHashMap

data class RdFindRequest(val stringToFind: String, val caseSensitive: Boolean)

/** How the backend draws a piece of text: font style (0 plain, 1 bold, 2 italic) and foreground RGB */
data class RdTextAttributes(val fontStyle: Int, val foreground: Int?)

data class RdTextFragment(val text: String, val attributes: RdTextAttributes)

data class RdFindUsage(val id: Int, val path: String, val line: Int, val presentation: List<RdTextFragment>)

data class RdUsageInfo(val path: String, val startOffset: Int, val endOffset: Int)

class FindInProjectSession(val request: RdFindRequest) {
  val usages: Signal<RdFindUsage> = Signal()
  val getMergedInfos: RdCall<Int, List<RdUsageInfo>> = RdCall()
}

class FindInProjectModel {
  val session: Property<FindInProjectSession?> = Property(null)
}

private val models = WeakHashMap<Protocol, FindInProjectModel>()

val Protocol.findInProjectModel: FindInProjectModel
  get() = synchronized(models) { models.getOrPut(this) { FindInProjectModel() } }
