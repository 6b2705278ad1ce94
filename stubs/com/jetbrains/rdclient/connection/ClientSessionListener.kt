// Stand-in for the rd client's ClientSessionListener: told on the application bus when a client's application session is ready.
package com.jetbrains.rdclient.connection

import com.intellij.openapi.client.ClientAppSession
import com.intellij.util.messages.Topic
import com.jetbrains.rd.util.lifetime.Lifetime

interface ClientSessionListener {
  fun appSessionInitialized(lifetime: Lifetime, appSession: ClientAppSession) {
  }

  companion object {
    @JvmField
    val TOPIC: Topic<ClientSessionListener> = Topic(ClientSessionListener::class.java)
  }

  fun projectSessionInitialized(lifetime: Lifetime, projectSession: com.intellij.openapi.client.ClientProjectSession) {
  }
}
