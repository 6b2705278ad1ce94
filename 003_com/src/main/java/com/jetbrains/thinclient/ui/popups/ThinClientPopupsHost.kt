package com.jetbrains.thinclient.ui.popups

import com.intellij.openapi.application.runInEdt
import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.project.Project
import com.intellij.openapi.startup.ProjectActivity
import com.intellij.openapi.ui.popup.JBPopupFactory
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.BeLabel
import com.jetbrains.rd.ide.model.BeAbstractPopup
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdclient.client.protocol
import com.jetbrains.thinclient.getFrontendAppSessionOrNull
import kotlinx.coroutines.launch
import javax.swing.JComponent
import javax.swing.JLabel

/**
 * Shows the popups that the backend leads the frontend to show: each one while its model lifetime lives
 */
class ThinClientPopupsHost {
  companion object {
    private val LOG = logger<ThinClientPopupsHost>()

    /** Shows [popup] for [project] until [lifetime] ends (a null popup: nothing to show); its window opens and closes on the event thread */
    @JvmStatic
    fun showLeadsPopup(project: Project, lifetime: Lifetime, popup: BeAbstractPopup?) {
      if (popup == null) return
      runInEdt {
        val jbPopup = JBPopupFactory.getInstance()
          .createComponentPopupBuilder(createComponent(popup.content), null)
          .setTitle(popup.title)
          .setMovable(true)
          .createPopup()
        if (!lifetime.onTerminationIfAlive { runInEdt { jbPopup.cancel() } }) return@runInEdt
        LOG.info("Showing the backend's popup '${popup.title}' in ${project.name}")
        jbPopup.showInFocusCenter()
      }
    }

    private fun createComponent(control: BeControl): JComponent = when (control) {
      is BeLabel -> JLabel(control.text.value)
      else -> JLabel(control.id)
    }
  }

  /** Follows the backend's leads popup model once the project has opened, for as long as the protocol lives */
  class LeadsPopupModelListener : ProjectActivity {
    lateinit var projectComponentLifetime: Lifetime

    override suspend fun execute(project: Project) {
      val protocol = getFrontendAppSessionOrNull()?.protocol ?: return
      val lifetime = protocol.lifetime.createNested()
      projectComponentLifetime = lifetime
      lifetime.coroutineScope.launch(block = ThinClientPopupsHostLeadsPopupModelListenerClosure(project, this))
    }
  }
}
