/*
 * Wraps one breadcrumb context-menu entry as a Swing action that starts the crumb action's execute
 * call when performed.
 */
package com.jetbrains.thinclient.editors.breadcrumbs

import com.jetbrains.rd.ide.model.CrumbAction
import com.jetbrains.rd.ide.model.CrumbActionEvent
import com.jetbrains.rd.platform.util.lifetime

import java.awt.event.ActionEvent

import javax.swing.AbstractAction

/**
 * Action representing an item of a context menu for breadcrumbs.
 */
class ThinClientBreadcrumbsCollectorRdCrumbGetContextActionsClosure1x1(private val action: CrumbAction, private val crumb: ThinClientBreadcrumbsCollector.RdCrumb, name: String) : AbstractAction(name) {

  override fun actionPerformed(e: ActionEvent?) {
    // A null event starts nothing.
    e ?: return
    // The call runs under the crumb's project lifetime, forwarding the event id, command and
    // modifiers, with 0L always passed as the third field.
    action.actionExecute.start(crumb.project.lifetime, CrumbActionEvent(e.id, e.actionCommand, 0L, e.modifiers))
  }

}
