// Stand-in for the generated rd model CodeWithMeDiagnosticsModel: the diagnostics calls of a protocol (ping).
@file:JvmName("CodeWithMeDiagnosticsModelKt")

package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.framework.impl.RdCall
import java.util.WeakHashMap

class CodeWithMeDiagnosticsModel {
  val ping: RdCall<Unit, Unit> = RdCall()
}

private val models = WeakHashMap<Protocol, CodeWithMeDiagnosticsModel>()

val Protocol.codeWithMeDiagnosticsModel: CodeWithMeDiagnosticsModel
  get() = synchronized(models) { models.getOrPut(this) { CodeWithMeDiagnosticsModel() } }
