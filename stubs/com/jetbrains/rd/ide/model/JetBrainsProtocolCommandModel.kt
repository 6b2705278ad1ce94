// Stand-in for the generated rd model of jetbrains:// commands: the client hands a parsed link to the backend to run.
@file:JvmName("JetBrainsProtocolCommandModelKt")

package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.util.reactive.Signal
import java.util.WeakHashMap

data class MapEntry(val key: String, val value: String)

data class ParsedCommand(val target: String?, val parameters: List<MapEntry>, val fragment: String?)

class JetBrainsProtocolCommandModel {
  val executeJetBrainsProtocolCommand: Signal<ParsedCommand> = Signal()
}

private val models = WeakHashMap<Protocol, JetBrainsProtocolCommandModel>()

val Protocol.jetBrainsProtocolCommandModel: JetBrainsProtocolCommandModel
  get() = synchronized(models) { models.getOrPut(this) { JetBrainsProtocolCommandModel() } }
