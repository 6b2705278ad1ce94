// Stand-in for the generated rd model QuickDocHostModel: the backend's quick documentation sessions and hover tooltips, asked per text control and offset.
@file:JvmName("QuickDocHostModelKt")

package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.framework.impl.RdCall
import java.util.WeakHashMap

data class SessionRequest(val editorId: TextControlId, val offset: Int)

class QuickDocElementInfo(val descriptionHtml: String?)

class QuickDocSession(val initialInfo: QuickDocElementInfo?) {
  val fetchInfoByLink: RdCall<String, QuickDocElementInfo> = RdCall()
}

class HoverTooltip(val html: String?)

class QuickDocHostModel {
  val startQuickDocSession: RdCall<SessionRequest, QuickDocSession> = RdCall()
  val calcHoverTooltip: RdCall<SessionRequest, HoverTooltip> = RdCall()
}

private val models = WeakHashMap<Protocol, QuickDocHostModel>()

val Protocol.quickDocHostModel: QuickDocHostModel
  get() = synchronized(models) { models.getOrPut(this) { QuickDocHostModel() } }
