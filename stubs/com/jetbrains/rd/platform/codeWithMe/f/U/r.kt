// Stand-in for the rd platform's obfuscated f.U.r: the client's wire over a plain TCP transport; connects, runs the PIN and auth steps, then carries frames.
package com.jetbrains.rd.platform.codeWithMe.f.U

import com.intellij.codeWithMe.ClientId
import com.jetbrains.rd.platform.codeWithMe.f.I
import com.jetbrains.rd.platform.codeWithMe.f.Q
import com.jetbrains.rd.platform.codeWithMe.f.b
import com.jetbrains.rd.platform.codeWithMe.f.d
import com.jetbrains.rd.platform.codeWithMe.f.g
import com.jetbrains.rd.platform.codeWithMe.f.p
import com.jetbrains.rd.platform.codeWithMe.f.v
import com.jetbrains.rd.platform.codeWithMe.f.t.t.S
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.IScheduler
import com.jetbrains.rd.util.reactive.Property
import java.io.IOException
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import com.jetbrains.codeWithMe.model.GuestTerminationReason
import com.jetbrains.rd.platform.codeWithMe.session.GuestRdPortalLifetimeService
import com.jetbrains.rd.platform.codeWithMe.session.GuestTerminationModel
import kotlinx.coroutines.CompletableDeferred

/**
 * What goes over the connection (all through DataInput/DataOutput; a frame is an int length and its bytes):
 * client: int [MAGIC], UTF wire name, UTF client id, boolean unattended.
 * backend: UTF PIN ("" = no PIN step); if not empty the client answers boolean "PIN confirmed" (false ends the connection).
 * backend: boolean "password required"; if true a frame with the challenge, and the client answers a frame with its
 * response (length -1 = none).
 * backend: boolean accepted; if false a UTF reason, and the connection ends.
 * backend then sends frames: the first one is the handshake (read by the client's own handshake code).
 */
class r(
  private val lifetime: Lifetime,
  override val scheduler: IScheduler,
  private val name: String,
  private val clientId: ClientId,
  private val transport: S,
  private val isServer: Boolean,
  private val onPin: (Lifetime, ClientId, String) -> Boolean,
  private val authHandler: (ByteArray) -> ByteArray?,
  private val isUnattended: Boolean
) : g() {
  private val state = Property<v>(p.L)
  override val connected: IProperty<Boolean> = Property(false)

  @Volatile
  private var delivering = false

  init {
    lifetime.onTermination {
      connected.value = false
      transport.T()
    }
    Thread({ connectSteps() }, "Wire $name").apply { isDaemon = true }.start()
  }

  // The connection state: p.L until decided, then b.L, d, Q or I.
  fun f(): IProperty<v> = state

  private fun connectSteps() {
    try {
      val out = transport.output
      val input = transport.input
      out.writeInt(MAGIC)
      out.writeUTF(name)
      out.writeUTF(clientId.value)
      out.writeBoolean(isUnattended)
      out.flush()

      val pin = input.readUTF()
      if (pin.isNotEmpty()) {
        val confirmed = onPin(lifetime, clientId, pin)
        out.writeBoolean(confirmed)
        out.flush()
        if (!confirmed) {
          finish(d("PIN not confirmed"))
          return
        }
      }

      if (input.readBoolean()) {
        val challenge = readFrame()
        val response = authHandler(challenge)
        if (response == null) {
          out.writeInt(-1)
        }
        else {
          out.writeInt(response.size)
          out.write(response)
        }
        out.flush()
      }

      if (!input.readBoolean()) {
        finish(Q(input.readUTF()))
        return
      }
      connected.value = true
      state.value = b.L
    }
    catch (e: Throwable) {
      finish(if (lifetime.alive) I(e) else d("Connection closed"))
    }
  }

  private fun finish(newState: v) {
    connected.value = false
    state.value = newState
    transport.T()
  }

  override fun U() {
    if (delivering) return
    delivering = true
    Thread({
      try {
        while (lifetime.alive) deliver(readFrame())
      }
      catch (e: IOException) {
        if (lifetime.alive) finish(I(IOException("Connection to ${transport.name} lost", e)))
      }
    }, "Wire $name reader").apply { isDaemon = true }.start()
  }

  override fun readFrame(): ByteArray {
    val input = transport.input
    val length = input.readInt()
    if (length < 0 || length > MAX_FRAME) throw IOException("Bad frame length $length")
    return ByteArray(length).also { input.readFully(it) }
  }

  override fun toString(): String = "$name over ${transport.name}"

  companion object {
    const val MAGIC: Int = 0x52445749 // "RDWI"
    const val MAX_FRAME: Int = 1 shl 24
  }
  // Messages after the handshake, each a frame: UTF kind, then its fields. Client "ping" long id, answered by the
  // backend's "pong" long id; client "collectLogs" long id, answered by "logs" long id, int count, then per log file
  // UTF name, int size and its bytes; backend "terminate" UTF reason (a GuestTerminationReason name), UTF message
  // ("" = none), handed to the guest's termination signal; backend "disconnect": the backend disconnects the guest for good.
  private val pendingRequests = ConcurrentHashMap<Long, CompletableDeferred<DataInputStream>>()
  private val nextRequestId = AtomicLong()

  // One round trip to the backend: suspends until its answer.
  suspend fun ping() {
    request("ping")
  }

  // The backend's log files (name to content): suspends until the backend sends them.
  suspend fun collectLogs(): Map<String, ByteArray> =
    request("collectLogs").run { (1..readInt()).associate { readUTF() to ByteArray(readInt()).also { readFully(it) } } }

  private suspend fun request(kind: String): DataInputStream {
    val id = nextRequestId.incrementAndGet()
    val answer = CompletableDeferred<DataInputStream>()
    pendingRequests[id] = answer
    try {
      sendMessage(kind) { writeLong(id) }
      return answer.await()
    }
    finally {
      pendingRequests.remove(id)
    }
  }

  private fun sendMessage(kind: String, fields: DataOutputStream.() -> Unit) {
    val bytes = ByteArrayOutputStream().also { buffer -> DataOutputStream(buffer).use { it.writeUTF(kind); it.fields() } }.toByteArray()
    val out = transport.output
    synchronized(out) {
      out.writeInt(bytes.size)
      out.write(bytes)
      out.flush()
    }
  }

  private fun deliver(frame: ByteArray) {
    val input = DataInputStream(ByteArrayInputStream(frame))
    when (input.readUTF()) {
      "pong", "logs" -> pendingRequests.remove(input.readLong())?.complete(input)
      "terminate" -> {
        val reason = input.readUTF().let { name -> GuestTerminationReason.entries.firstOrNull { it.name == name } ?: GuestTerminationReason.UNKNOWN }
        val message = input.readUTF().ifEmpty { null }
        GuestRdPortalLifetimeService.getInstance().terminationReasonSignal().fire(GuestTerminationModel(reason, message))
      }
      "disconnect" -> GuestRdPortalLifetimeService.getInstance().model().terminationSignal.fire(Unit)
    }
  }

  // The transport the wire runs over.
  fun transport(): S = transport

  // Fails the wire as if an illegal frame had come in (asked for from the UI): the connection is lost.
  fun simulateIllegalFrameFromVisual() {
    if (!lifetime.alive) return
    finish(I(IOException("Illegal frame (simulated) from ${transport.name}")))
  }
}
