/*
 * Both forwarded agent operations go to one AgentProxy. Listing identities passes each key blob on
 * and decodes its comment bytes as UTF-8. Signing hands the key blob and data to the proxy
 * unchanged.
 */
package com.jetbrains.thinclient.sshAgentProxy

import com.jcraft.jsch.agentproxy.AgentProxy
import com.jetbrains.codeWithMe.model.FailureSignRequestResult
import com.jetbrains.codeWithMe.model.RequestIdentitiesArg
import com.jetbrains.codeWithMe.model.SignRequestArg
import com.jetbrains.codeWithMe.model.SignRequestResult
import com.jetbrains.codeWithMe.model.SshAgentIdentity
import com.jetbrains.codeWithMe.model.SuccessSignRequestResult
import com.jetbrains.rd.platform.codeWithMe.sshAgentProxy.SshAgentConnection

/** Answers the backend's forwarded agent requests with an SSH agent reached through jsch's agent proxy. */
internal class SshAgentConnectionOverProxy(private val agentProxy: AgentProxy) : SshAgentConnection {
  override fun requestIdentities(arg: RequestIdentitiesArg): List<SshAgentIdentity> =
    agentProxy.identities.map { SshAgentIdentity(it.blob, String(it.comment, Charsets.UTF_8)) }

  override fun sign(arg: SignRequestArg): SignRequestResult {
    val signature = agentProxy.sign(arg.keyBlob, arg.data)
    // A null or zero-length signature from the proxy becomes a failure result, so the backend
    // never receives an empty signature as a success.
    return if (signature == null || signature.isEmpty()) FailureSignRequestResult() else SuccessSignRequestResult(signature)
  }
}
