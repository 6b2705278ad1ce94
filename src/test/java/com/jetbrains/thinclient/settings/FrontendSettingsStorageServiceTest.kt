/*
 * Subscribes a session listener on the application bus, opens a connected client, and checks that
 * exactly one project session was announced, for the opened project. It then sends the backend's
 * save-settings request again and again until a call ends without an IllegalStateException.
 * Finally it unsubscribes the listener.
 */
package com.jetbrains.thinclient.settings

import com.intellij.idea.loadDescriptors
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.project.Project
import com.jetbrains.rd.ide.model.settingsModel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdclient.connection.ClientSessionListener
import com.jetbrains.thinclient.ConnectedClient
import com.jetbrains.thinclient.waitFor
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class FrontendSettingsStorageServiceTest {
  @Test
  fun `the backend asks the client to save its settings once the storages of the session and of its opened project are bound`() {
    loadDescriptors()
    val told = CopyOnWriteArrayList<Project>()
    val listener = object : ClientSessionListener {
      override fun projectSessionInitialized(lifetime: Lifetime, projectSession: ClientProjectSession) {
        told.add(projectSession.project)
      }
    }
    val bus = ApplicationManager.getApplication().messageBus
    bus.subscribe(ClientSessionListener.TOPIC, listener)
    try {
      ConnectedClient().use { client ->
        // the program tells the registered listeners of the opened project's session, as of the application's
        assertEquals(listOf(client.project), told)
        // the storages bind in the background: the backend's request is answered once they are bound
        waitFor {
          try {
            runBlocking { client.protocol.settingsModel.saveSettings.startSuspending(Unit) }
          }
          catch (e: IllegalStateException) {
            false
          }
        }
      }
    }
    finally {
      // Unsubscribing in finally stops the listener from seeing later sessions even when an
      // assertion fails.
      bus.unsubscribe(ClientSessionListener.TOPIC, listener)
    }
  }
}
