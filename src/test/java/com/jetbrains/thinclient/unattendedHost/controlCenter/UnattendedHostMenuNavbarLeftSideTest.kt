package com.jetbrains.thinclient.unattendedHost.controlCenter

import com.intellij.codeWithMe.ClientId
import com.intellij.ide.navigationToolbar.NavBarLeftSideExtension
import com.intellij.idea.loadDescriptors
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.application.impl.ApplicationImpl
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.util.application
import com.jetbrains.codeWithMe.model.codeWithMeUnattendedHostControlModel
import com.jetbrains.rd.framework.IWire
import com.jetbrains.rd.framework.IdKind
import com.jetbrains.rd.framework.Identities
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.framework.Serializers
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IPropertyView
import com.jetbrains.rd.util.reactive.IScheduler
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rdclient.client.createAppSession
import java.awt.Component
import java.awt.Container
import javax.swing.AbstractButton
import javax.swing.JComponent
import javax.swing.JPanel
import javax.swing.border.CompoundBorder
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class UnattendedHostMenuNavbarLeftSideTest {
  private val project = object : Project {
    override fun getName() = "navbar-demo"
    override fun isDisposed() = false
    override fun dispose() {}
  }

  @Test
  fun `the navigation bar gets the control center's label, shown once the unattended host's session opens`() {
    loadDescriptors()
    val panel = JPanel()
    NavBarLeftSideExtension.EP_NAME.extensionList.forEach { it.process(panel, project) }
    val label = panel.components.single() as JComponent
    assertFalse(label.isVisible)
    assertEquals("Backend Control Center", all(label).filterIsInstance<AbstractButton>().single().text)

    val lifetime = Lifetime().createNested()
    val protocol = Protocol("navbar-test", Serializers(), Identities(IdKind.Client), ImmediateScheduler, NoWire, lifetime)
    val appSession = createAppSession(ClientId("navbar-test"), ApplicationManager.getApplication() as ApplicationImpl, protocol)
    application.service<ClientSessionsManager>().registerSession(lifetime.createNestedDisposable(), appSession)
    try {
      // the backend creates its control model: the unattended host's session opens and the label shows with its separator
      protocol.codeWithMeUnattendedHostControlModel
      assertTrue(label.isVisible)
      assertTrue(label.border is CompoundBorder)
    }
    finally {
      lifetime.terminate()
    }
  }

  private fun all(root: Component): List<Component> = listOf(root) + ((root as? Container)?.components?.flatMap { all(it) } ?: emptyList())

  private object ImmediateScheduler : IScheduler {
    override fun queue(action: () -> Unit) = action()

    override val isActive: Boolean = true
  }

  private object NoWire : IWire {
    override val connected: IPropertyView<Boolean> = Property(true)
  }
}
