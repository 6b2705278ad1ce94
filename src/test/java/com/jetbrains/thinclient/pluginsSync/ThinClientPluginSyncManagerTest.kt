/*
 * Checks that plugin install and uninstall events on the client become calls to the backend's sync
 * model. Each call carries the plugin's id and version. The calls happen only while the session in
 * which the model was announced stays open.
 */
package com.jetbrains.thinclient.pluginsSync

import com.intellij.idea.loadDescriptors
import com.intellij.ide.plugins.IdeaPluginDescriptor
import com.intellij.ide.plugins.PluginStateManager
import com.intellij.openapi.extensions.PluginId
import com.jetbrains.rd.ide.model.CodeWithMePluginDescriptor
import com.jetbrains.rd.ide.model.PluginsSyncModel
import com.jetbrains.rdclient.protocol.ProtocolExtListener
import com.jetbrains.thinclient.FrontendTestSession
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class ThinClientPluginSyncManagerTest {
  /**
   * A minimal plugin descriptor; only its id and version are expected to reach the backend.
   */
  private val descriptor = object : IdeaPluginDescriptor {
    override fun getPluginId(): PluginId = PluginId.getId("org.example.sync")
    override fun getName() = "Sync Example"
    override fun getVersion() = "1.2"
    override fun getProductCode(): String? = null
    override fun isEnabled() = true
  }

  @Test
  fun `a plugin installed or uninstalled on the client is installed or uninstalled on the backend while the model lives`() {
    loadDescriptors()
    // A blocking queue lets the handlers run on any thread, while the test waits for each request
    // with a timed poll.
    val requests = LinkedBlockingQueue<Pair<String, CodeWithMePluginDescriptor>>()
    FrontendTestSession().use { session ->
      val model = PluginsSyncModel()
      model.installPlugin.set { requests += "install" to it; true }
      model.uninstallPlugin.set { requests += "uninstall" to it; true }
      // Announces the model as a created protocol extension before any plugin event fires.
      ProtocolExtListener.fireExtensionCreated(session.protocol, model)

      PluginStateManager.fireInstall(descriptor)
      assertEquals("install" to CodeWithMePluginDescriptor("org.example.sync", "1.2"), requests.poll(3, TimeUnit.SECONDS))
      PluginStateManager.fireUninstall(descriptor)
      assertEquals("uninstall" to CodeWithMePluginDescriptor("org.example.sync", "1.2"), requests.poll(3, TimeUnit.SECONDS))
    }
    // Fired after the session has closed; nothing may arrive within 200 ms.
    PluginStateManager.fireInstall(descriptor)
    assertNull(requests.poll(200, TimeUnit.MILLISECONDS), "the listener outlived the backend's model")
  }
}
