package com.jetbrains.thinclient.connect

import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.components.service
import com.intellij.openapi.project.ProjectManager
import com.jetbrains.thinclient.ConnectedClient
import com.jetbrains.thinclient.frontendAppSessionOrNull
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Test

class ThinClientConnectorTest {
  @Test
  fun `once connected the project of the client's session is open, and it closes when the connection ends`() {
    val client = ConnectedClient()
    val project = client.project
    client.use {
      val session = frontendAppSessionOrNull!!
      assertEquals(session, (project.service<ClientSessionsManager>().getSession(session.clientId) as ClientProjectSession).appSession)
    }
    assertFalse(project in ProjectManager.getInstance().openProjects)
  }
}
