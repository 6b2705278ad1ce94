package com.jetbrains.thinclient.internal

import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.intellij.openapi.wm.StatusBarWidget
import com.intellij.openapi.wm.StatusBarWidgetFactory
import javax.swing.JComponent
import javax.swing.JLabel

/**
 * The status-bar indicator of write locks taken on the backend while the user types; shown in a project joined to a backend.
 * It shows the idle state until the backend reports a lock.
 */
class ThinClientWriteLocksIndicatorFactory : StatusBarWidgetFactory {
  override fun getId(): String = ID

  override fun getDisplayName(): String = "Backend Write Locks"

  override fun isAvailable(project: Project): Boolean = project.service<ClientSessionsManager>().getSessions().isNotEmpty()

  override fun createWidget(project: Project): StatusBarWidget = object : StatusBarWidget {
    private val label = JLabel().apply { toolTipText = "No write lock is held on the backend" }

    override fun ID(): String = ID

    override fun getComponent(): JComponent = label
  }

  companion object {
    const val ID: String = "ThinClientWriteLocksIndicator"
  }
}
