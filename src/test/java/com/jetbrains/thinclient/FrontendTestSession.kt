package com.jetbrains.thinclient

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.application.impl.ApplicationImpl
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.components.service
import com.intellij.openapi.rd.createNestedDisposable
import com.jetbrains.rd.framework.IWire
import com.jetbrains.rd.framework.IdKind
import com.jetbrains.rd.framework.Identities
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.framework.Serializers
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.reactive.IPropertyView
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.threading.SynchronousScheduler
import com.jetbrains.rdclient.client.createAppSession

/**
 * The frontend's application session as the connector registers it once joined (without a backend on the wire):
 * the rd models of [protocol] are where a test puts what the backend would send and reads what the client sends.
 * The session is registered under [clientId] (the fake protocol id unless a test names its own).
 */
internal class FrontendTestSession(clientId: ClientId = ThinClientId.fakeProtocolId) : AutoCloseable {
  val lifetime = LifetimeDefinition()
  val protocol = Protocol("test", Serializers(), Identities(IdKind.Client), SynchronousScheduler, object : IWire {
    override val connected: IPropertyView<Boolean> = Property(true)
  }, lifetime)
  val appSession = createAppSession(clientId, ApplicationManager.getApplication() as ApplicationImpl, protocol)

  init {
    ApplicationManager.getApplication().service<ClientSessionsManager>().registerSession(lifetime.createNestedDisposable(), appSession)
  }

  override fun close() = lifetime.terminate()
}
