// Stand-in for the generated rd model SshAgentProxyModel: the backend's calls to the client's SSH agent (identities, signatures) and the forwarding switch.
@file:JvmName("SshAgentProxyModelKt")

package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.util.reactive.Property
import java.util.WeakHashMap

/** The process on the backend's machine that asked the forwarded agent. */
class SshRequesterProcessInfo(
  val pid: Int,
  val executable: String,
  val fullCommandLine: String,
  val processTree: String?
)

class RequestIdentitiesArg(val requesterProcess: SshRequesterProcessInfo)

/** One key of the agent: its public key blob and comment, as the agent protocol sends them. */
class SshAgentIdentity(val blob: ByteArray, val comment: String)

class SignRequestArg(val requesterProcess: SshRequesterProcessInfo, val keyBlob: ByteArray, val data: ByteArray)

open class SignRequestResult

class SuccessSignRequestResult(val signature: ByteArray) : SignRequestResult()

class FailureSignRequestResult : SignRequestResult()

class SshAgentProxyModel {
  val enabled: Property<Boolean> = Property(false)
  val requestIdentities: RdCall<RequestIdentitiesArg, List<SshAgentIdentity>> = RdCall()
  val signRequest: RdCall<SignRequestArg, SignRequestResult> = RdCall()
}

private val models = WeakHashMap<Protocol, SshAgentProxyModel>()

val Protocol.sshAgentProxyModel: SshAgentProxyModel
  get() = synchronized(models) { models.getOrPut(this) { SshAgentProxyModel() } }
