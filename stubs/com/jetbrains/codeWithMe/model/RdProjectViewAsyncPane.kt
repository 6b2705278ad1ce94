// Stand-in for the generated rd models of the backend's project view: its panes (a tree of items, or a control the backend draws), and the requests the frontend sends.
@file:JvmName("RdProjectViewModelKt")

package com.jetbrains.codeWithMe.model

import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.Signal
import com.jetbrains.rd.util.reactive.ViewableMap
import java.util.WeakHashMap

class RdProjectViewItem(val id: Int, val parentId: Int?, val text: String, val canNavigateToSource: Boolean)

data class RdProjectViewNavigateRequest(val itemId: Int, val requestFocus: Boolean)

abstract class AbstractRdProjectViewDndAction

// Items of the project view dragged out of the client's window, onto the client's file system.
data class RdProjectViewToClientFsDndAction(val itemIds: List<Int>) : AbstractRdProjectViewDndAction()

abstract class AbstractRdProjectViewDndResult

// The files that the client receives for a drag to its file system.
data class RdProjectViewDndFilesToReceive(val paths: List<String>) : AbstractRdProjectViewDndResult()

abstract class RdProjectViewPaneBase(val id: String)

// A pane whose content is a control that the backend draws (its root control comes once the backend has it).
class RdProjectViewBeControlPane(id: String) : RdProjectViewPaneBase(id) {
  val root: Property<BeControl?> = Property(null)
}

class RdProjectViewAsyncPane(id: String = "ProjectPane") : RdProjectViewPaneBase(id) {
  val items: ViewableMap<Int, RdProjectViewItem> = ViewableMap()
  val navigate: Signal<RdProjectViewNavigateRequest> = Signal()
  val dnd: RdCall<AbstractRdProjectViewDndAction, AbstractRdProjectViewDndResult> = RdCall()
}

class ProjectViewModel {
  val panes: ViewableMap<String, RdProjectViewPaneBase> = ViewableMap()
}

private val models = WeakHashMap<Protocol, ProjectViewModel>()

val Protocol.projectViewModel: ProjectViewModel
  get() = synchronized(models) { models.getOrPut(this) { ProjectViewModel() } }
