// Stand-in for the IDE platform's client sessions: a session of one client in the application or in a project.
package com.intellij.openapi.client

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.project.Project
import kotlinx.coroutines.CoroutineScope

interface ClientSession {
  val clientId: ClientId
}

interface ClientAppSession : ClientSession {
  fun registerComponents()

  fun preloadServices(scope: CoroutineScope)
}

interface ClientProjectSession : ClientSession {
  val project: Project

  val appSession: ClientAppSession
}
