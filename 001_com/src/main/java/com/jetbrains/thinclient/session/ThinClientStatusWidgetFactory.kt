/*
 * Offers a status-bar widget only for projects that have at least one client session. The widget's
 * label shows the connection state, read once from the connection manager's model when the widget
 * is made. Nothing here updates the label afterwards, so a later state change shows only in a
 * widget made after it.
 */
package com.jetbrains.thinclient.session

import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.intellij.openapi.wm.StatusBarWidget
import com.intellij.openapi.wm.StatusBarWidgetFactory
import com.jetbrains.thinclient.connect.state.ConnectionManager
import javax.swing.JComponent
import javax.swing.JLabel

/** The status-bar widget of the connection to the backend: the connection's state when the widget is made. */
class ThinClientStatusWidgetFactory : StatusBarWidgetFactory {
  override fun getId(): String = ID

  override fun getDisplayName(): String = "Connection Status"

  override fun isAvailable(project: Project): Boolean = project.service<ClientSessionsManager>().getSessions().isNotEmpty()

  override fun createWidget(project: Project): StatusBarWidget = object : StatusBarWidget {
    // A null current state gives the text "Not connected"; otherwise the state's toString is
    // shown.
    private val label = JLabel(ConnectionManager.model.connection().state().current()?.toString() ?: "Not connected")

    override fun ID(): String = ID

    override fun getComponent(): JComponent = label
  }

  companion object {
    const val ID: String = "ThinClientStatus"
  }
}
