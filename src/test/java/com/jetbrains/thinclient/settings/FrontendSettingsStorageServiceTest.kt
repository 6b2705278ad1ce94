package com.jetbrains.thinclient.settings

import com.intellij.codeWithMe.ClientId
import com.intellij.idea.loadDescriptors
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.ide.model.settingsModel
import com.jetbrains.rdclient.client.ClientProjectSessionImpl
import com.jetbrains.rdclient.connection.ClientSessionListener
import com.jetbrains.thinclient.FrontendTestSession
import com.jetbrains.thinclient.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test

class FrontendSettingsStorageServiceTest {
  @Test
  fun `the backend asks the client to save its settings once the session's storages are bound`() {
    loadDescriptors()
    val testSession = FrontendTestSession(ClientId("settings-storage-test"))
    val lifetime = testSession.lifetime
    val protocol = testSession.protocol
    val appSession = testSession.appSession
    val project = object : Project {
      override fun getName() = "settings-storage-project"
      override fun isDisposed() = false
      override fun dispose() {}
    }
    val bus = ApplicationManager.getApplication().messageBus.syncPublisher(ClientSessionListener.TOPIC)
    try {
      // a project session: the project's storage (made with the project) answers
      bus.projectSessionInitialized(lifetime, ClientProjectSessionImpl(appSession.clientId, project, appSession))
      saveWhenBound(protocol)
      assertSame(project, project.service<FrontendSettingsStorageService>().componentManager)
      // the application session: the application's storage answers
      protocol.settingsModel.saveSettings.setSuspending { throw IllegalStateException("not bound") }
      bus.appSessionInitialized(lifetime, appSession)
      saveWhenBound(protocol)
    }
    finally {
      lifetime.terminate()
    }
  }

  // The storage binds in the background: the backend's request is answered once it is bound.
  private fun saveWhenBound(protocol: Protocol) = waitFor {
    try {
      runBlocking { protocol.settingsModel.saveSettings.startSuspending(Unit) }
      true
    }
    catch (e: IllegalStateException) {
      false
    }
  }
}
