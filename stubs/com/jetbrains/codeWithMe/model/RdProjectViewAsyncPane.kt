// Stand-in for the generated rd model of a backend project view pane: its items by id, and the navigation requests the frontend sends.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.util.reactive.Signal
import com.jetbrains.rd.util.reactive.ViewableMap

class RdProjectViewItem(val id: Int, val parentId: Int?, val text: String, val canNavigateToSource: Boolean)

data class RdProjectViewNavigateRequest(val itemId: Int, val requestFocus: Boolean)

class RdProjectViewAsyncPane {
  val items: ViewableMap<Int, RdProjectViewItem> = ViewableMap()
  val navigate: Signal<RdProjectViewNavigateRequest> = Signal()
}
