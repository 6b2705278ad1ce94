// Stand-in for the generated rd model AuthModel: the backend asks the client for the auth data of a provider.
@file:JvmName("AuthModelKt")

package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rdclient.protocol.ProtocolExtListener
import java.util.WeakHashMap

/** The backend's request: the auth provider's id and the provider's request. */
data class AuthModelRequest(val providerId: String, val request: String)

/** The client's answer: the auth data of the provider (null: none). */
data class AuthModelResponse(val authData: String?)

class AuthModel {
  /** The backend asks the client for auth data. */
  val getAuthData: RdCall<AuthModelRequest, AuthModelResponse> = RdCall()
}

private val models = WeakHashMap<Protocol, AuthModel>()

/** The backend's model on this protocol; made on first use, when the listeners of the extension are told. */
val Protocol.authModel: AuthModel
  get() {
    var created: AuthModel? = null
    val model = synchronized(models) { models.getOrPut(this) { AuthModel().also { created = it } } }
    created?.let { ProtocolExtListener.fireExtensionCreated(this, it) }
    return model
  }
