// Stand-in for the generated rd model CodeWithMeDiagnosticsModel: the diagnostics calls of a protocol (ping and the backend's logs, handed to the protocol's wire).
@file:JvmName("CodeWithMeDiagnosticsModelKt")

package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.platform.codeWithMe.f.U.r
import java.util.WeakHashMap

class CodeWithMeDiagnosticsModel {
  val ping: RdCall<Unit, Unit> = RdCall()

  // The backend's log files (name to content), as the backend answers a logs request.
  val collectLogs: RdCall<Unit, Map<String, ByteArray>> = RdCall()
}

private val models = WeakHashMap<Protocol, CodeWithMeDiagnosticsModel>()

val Protocol.codeWithMeDiagnosticsModel: CodeWithMeDiagnosticsModel
  get() = synchronized(models) { models.getOrPut(this) { CodeWithMeDiagnosticsModel().also { model -> (wire as? r)?.let { w -> model.ping.setSuspending { w.ping() }; model.collectLogs.setSuspending { w.collectLogs() } } } } }
