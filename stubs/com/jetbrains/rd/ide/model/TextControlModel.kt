// Stand-in for the generated rd model of an editor's text control: the breadcrumbs session the frontend opens and the crumbs the backend answers with.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.util.reactive.Property

class TextControlModel(val id: TextControlId) {
  val breadcrumbsSession: Property<CrumbSession?> = Property(null)
  val crumbs: Property<List<CrumbModel>> = Property(emptyList())
}

data class CrumbSession(val offset: Int, val version: Int)

class CrumbModel(val text: String, val tooltip: String?, val actions: List<CrumbAction>)

class CrumbAction(val name: String) {
  val actionExecute: RdCall<CrumbActionEvent, Unit> = RdCall()
}

data class CrumbActionEvent(val id: Int, val command: String?, val timestamp: Long, val modifiers: Int)
