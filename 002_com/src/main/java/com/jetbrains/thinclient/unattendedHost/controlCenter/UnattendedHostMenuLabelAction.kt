package com.jetbrains.thinclient.unattendedHost.controlCenter

import com.intellij.openapi.actionSystem.ActionGroup
import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.DefaultActionGroup
import com.intellij.openapi.actionSystem.PlatformDataKeys
import com.intellij.openapi.ui.popup.JBPopup
import com.intellij.openapi.ui.popup.JBPopupFactory
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.platform.codeWithMe.controlCenter.ControlCenterSingleSideTabsCustomization
import com.jetbrains.rd.ui.bedsl.dsl.getComponent
import com.jetbrains.rd.ui.bedsl.dsl.tabbedPane
import com.jetbrains.rd.ui.bedsl.dsl.verticalGrid
import com.jetbrains.rd.util.lifetime.LifetimeDefinition

/**
 * The label of the unattended host's menu (the backend control center). Performed, it opens the control-center popup: a
 * header above the tabs that the client side adds, with the menu's toolbar in the popup's title; the popup closes when the
 * label's component moves or is resized (unless detached), and a second click closes it.
 */
class UnattendedHostMenuLabelAction : AnAction("Backend Control Center") {
  // The tabs that the client side adds to the control center.
  private val clientTabs: List<ControlCenterSingleSideTabsCustomization> by lazy(UnattendedHostMenuLabelActionClientTabsClosure2)

  internal var popup: JBPopup? = null
    private set

  private var popupLifetime: LifetimeDefinition? = null

  override fun actionPerformed(e: AnActionEvent) {
    val project = e.project ?: return
    val shown = popup
    if (shown != null && !shown.isDisposed) {
      closePopup()
      return
    }
    popupLifetime?.terminate()
    val panelLifetime = LifetimeDefinition()
    popupLifetime = panelLifetime

    val header = BeControl(project.name)
    val tabsBeControl = tabbedPane(UnattendedHostMenuLabelActionActionPerformedTabsBeControlClosure)
    for (tabInfo in clientTabs) {
      tabsBeControl.addTab(tabInfo.title, UnattendedHostMenuLabelActionActionPerformedTabToAddClosure1x1(tabInfo, panelLifetime, project))
    }
    val panelControl = verticalGrid(UnattendedHostMenuLabelActionActionPerformedPanelControlClosure(header, tabsBeControl))
    val content = panelControl.getComponent(panelLifetime)

    val actionManager = ActionManager.getInstance()
    val toolbarGroup = actionManager.getAction(TOOLBAR_GROUP_ID) as? ActionGroup ?: DefaultActionGroup()
    val rightActionToolbar = actionManager.createActionToolbar(ACTION_PLACE, toolbarGroup, true)
    rightActionToolbar.setTargetComponent(content)

    val newPopup = JBPopupFactory.getInstance().createComponentPopupBuilder(content, null)
      .setTitle(templatePresentation.text)
      .setMovable(true)
      .setResizable(true)
      .setCommandButton(UnattendedHostMenuLabelActionActionPerformedPopupClosure1x2(rightActionToolbar))
      .createPopup()
    popup = newPopup
    panelLifetime.onTermination { if (!newPopup.isDisposed) newPopup.cancel() }

    val anchor = e.getData(PlatformDataKeys.CONTEXT_COMPONENT)
    if (anchor == null) {
      newPopup.showInFocusCenter()
      return
    }
    val anchorListener = UnattendedHostMenuLabelActionActionPerformedClosure3(newPopup)
    anchor.addComponentListener(anchorListener)
    panelLifetime.onTermination { anchor.removeComponentListener(anchorListener) }
    newPopup.showUnderneathOf(anchor)
  }

  private fun closePopup() {
    popupLifetime?.terminate()
    popupLifetime = null
    popup = null
  }

  companion object {
    // The place of the actions that run from the unattended host's menu.
    const val ACTION_PLACE: String = "UnattendedHostMenu"

    // The group of the actions in the popup's title toolbar.
    const val TOOLBAR_GROUP_ID: String = "UnattendedHostMenu.Toolbar"
  }
}
