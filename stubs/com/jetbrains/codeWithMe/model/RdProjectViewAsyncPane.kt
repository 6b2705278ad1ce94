// Stand-in for the generated rd model of a backend project view pane: its items by id, and the navigation and drag-and-drop requests the frontend sends.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.util.reactive.Signal
import com.jetbrains.rd.util.reactive.ViewableMap

class RdProjectViewItem(val id: Int, val parentId: Int?, val text: String, val canNavigateToSource: Boolean)

data class RdProjectViewNavigateRequest(val itemId: Int, val requestFocus: Boolean)

abstract class AbstractRdProjectViewDndAction

// Items of the project view dragged out of the client's window, onto the client's file system.
data class RdProjectViewToClientFsDndAction(val itemIds: List<Int>) : AbstractRdProjectViewDndAction()

abstract class AbstractRdProjectViewDndResult

// The files that the client receives for a drag to its file system.
data class RdProjectViewDndFilesToReceive(val paths: List<String>) : AbstractRdProjectViewDndResult()

class RdProjectViewAsyncPane {
  val items: ViewableMap<Int, RdProjectViewItem> = ViewableMap()
  val navigate: Signal<RdProjectViewNavigateRequest> = Signal()
  val dnd: RdCall<AbstractRdProjectViewDndAction, AbstractRdProjectViewDndResult> = RdCall()
}
