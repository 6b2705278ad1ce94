/*
 * Connects the thin client to a host and builds the client-side session on top of the connection.
 * connect runs the steps in order: it resolves the connection info, opens a transport, opens a
 * wire that authenticates with a password handler, and then builds a Protocol with application and
 * project sessions over that wire. Each step throws if the host rejects it, so later steps only
 * run after earlier ones succeed. connectedStateFlow is the shared flag: markConnected sets it,
 * and ending a session lifetime clears it. Fixed strings come from decodeString in the companion,
 * which caches each decoded entry.
 */
package com.jetbrains.thinclient.session

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.application.impl.ApplicationImpl
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.components.service
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.openapi.util.SystemInfoRt
import com.intellij.remoteDev.util.onTerminationOrNow
import com.jetbrains.codeWithMe.model.codeWithMeDiagnosticsModel
import com.jetbrains.rd.framework.IdKind
import com.jetbrains.rd.framework.Identities
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.framework.Serializers
import com.jetbrains.rd.platform.codeWithMe.ui.WireStatsRegistryService
import com.jetbrains.rd.protocol.ProtocolExtListenerManager
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.reactive.adviseWithPrev
import com.jetbrains.rdclient.client.createAppSession
import com.jetbrains.rdclient.client.createDefaultProjectSession
import com.jetbrains.rdclient.connection.ClientSessionListener
import com.jetbrains.rdclient.protocol.FrontendProtocolInitializer
import com.jetbrains.rdclient.protocol.RdDispatcher
import com.jetbrains.rdclient.protocol.RdStartUpSerializerRegistrar
import com.jetbrains.thinclient.ThinClientId
import com.jetbrains.thinclient.diagnostics.ProtocolPingTracker
import com.jetbrains.thinclient.session.errors.HandshakeFailedException
import com.jetbrains.thinclient.session.errors.ThinClientConnectionException
import com.jetbrains.thinclient.session.handshake.readHandshakeInfo
import com.jetbrains.thinclient.unattendedHost.ThinClientPasswordAuthHandler
import java.net.URI
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

/**
 * Every nested lifetime, listener and registration made here is bound to lifetime, so they all end
 * when it terminates. config is passed to connection resolution and protocolSettings to wire
 * join-loss handling.
 */
class ThinClientConnector private constructor(
    private val lifetime: Lifetime,
    private val config: ConnectionCallback,
    private val protocolSettings: ProtocolSettings,
) {

  private val clientId: ClientId = ThinClientId.getInstance()
  /**
   * Tags log lines and exception messages: a decoded prefix followed by clientId.value.
   */
  private val clientIdText: String = decodeString(1715390324, 1715399326, 100529719904009L.toInt()) + clientId.value
  /**
   * Another decoded prefix joined with clientIdText, put at the start of several log lines in
   * openWire.
   */
  private val logPrefix = "${decodeString(1715390325, -1715382126, 100529719904009L.toInt())}$clientIdText"

  /**
   * Starts false, is set true only by markConnected, and is set back to false when any session
   * lifetime from createSessionLifetime ends.
   */
  val connectedStateFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

  fun markConnected() {
    logger.info(decodeString(1727572777, -1727567983, 118796228029270L.toInt()))
    connectedStateFlow.value = true
  }

  /**
   * onTerminationOrNow runs the reset at once if lifetime has already ended, so a session built on
   * a dead lifetime never leaves the flag true.
   */
  private fun createSessionLifetime(): LifetimeDefinition {
    val sessionLifetime: LifetimeDefinition = lifetime.createNested()
    sessionLifetime.onTerminationOrNow {
      connectedStateFlow.value = false
    }
    return sessionLifetime
  }

  /**
   * Any step's exception leaves connect before ClientState is built. The transport and wire are
   * only registered after they have been set up successfully.
   */
  private suspend fun connect(
    initialConnectionSettings: ConnectionInfo,
  ): ClientState {
    val lifetime = this.lifetime

    // Resolves the initial settings into the connection info that the transport, wire and protocol
    // steps all read.
    val connectionInfo: com.jetbrains.rd.platform.codeWithMe.B.G =
      ConnectionInfoResolver.resolve(lifetime, initialConnectionSettings, config)

    val transport: com.jetbrains.rd.platform.codeWithMe.A.B.D.w = establishTransport(
      transportLifetime = lifetime,
      connectionInfo = connectionInfo,
    )

    val wire: com.jetbrains.rd.platform.codeWithMe.A.t = openWire(
      initialUrl = initialConnectionSettings.uri,
      connectionInfo = connectionInfo,
      transportInfo = transport,
    )

    // Registers the wire for statistics under this.lifetime, so the registration ends with the
    // connector.
    WireStatsRegistryService.getInstance().registerWire(lifetime, wire)

    return createProtocolSession(wire, connectionInfo)
  }

  /**
   * Rejects the transport in two cases, and both throw ThinClientConnectionException with
   * clientIdText in the message. In each case transport.B().a() is called before the throw.
   */
  private suspend fun establishTransport(
    transportLifetime: Lifetime,
    connectionInfo: com.jetbrains.rd.platform.codeWithMe.B.G,
  ): com.jetbrains.rd.platform.codeWithMe.A.B.D.w {
    // Each method passes its own seed to all of its decodeString calls, and a call's constants
    // only select the right entry with that seed.
    val seed = 137258751966059L.toInt()
    val transportProvider = com.jetbrains.rd.platform.codeWithMe.A.B.D.t(transportLifetime)
    transportProvider.B(connectionInfo.B())
    val transport = transportProvider.B(lifetime)

    logger.info("${decodeString(187136786, -187105715, seed)}${transport.name}")

    val status = com.jetbrains.rd.platform.codeWithMe.A.D.A.l.A.B(false)
    transport.B().A(status)
    val result = transport.B().A()

    // A result that is not of type c is logged as an error and the connection attempt is
    // abandoned.
    if (result !is com.jetbrains.rd.platform.codeWithMe.A.D.A.c) {
      logger.error(decodeString(187136787, 187107644, seed) + result)
      transport.B().a()
      throw ThinClientConnectionException(
        decodeString(187136784, 187128168, seed) + clientIdText + decodeString(187136785, 187129043, seed)
      )
    }

    // Even a result of type c is refused when its B() is true.
    if (result.B()) {
      transport.B().a()
      throw ThinClientConnectionException(
        decodeString(187136798, -187126362, seed) + clientIdText + decodeString(187136799, 187112190, seed)
      )
    }

    return transport
  }

  /**
   * Suspends until the wire reports its first non-null connection result. Only a result of type s,
   * or any type not listed in the when, lets the method continue to registration. Every other
   * listed result throws.
   */
  private suspend fun openWire(
    initialUrl: URI,
    connectionInfo: com.jetbrains.rd.platform.codeWithMe.B.G,
    transportInfo: com.jetbrains.rd.platform.codeWithMe.A.B.D.w,
  ): com.jetbrains.rd.platform.codeWithMe.A.t {
    val seed = 130231149252461L.toInt()
    logger.info(decodeString(-849113317, -849113189, seed) + clientIdText)
    val lifetime = this.lifetime

    val connectionSettings = connectionInfo.B()
    // Uses the URL from the resolved settings when both A() calls give one, and otherwise falls
    // back to initialUrl as text.
    val url : String = connectionSettings.A()?.A() ?: initialUrl.toString()
    val handler: com.jetbrains.rd.platform.codeWithMe.A.T = ThinClientPasswordAuthHandler(url)

    // The dispatcher is bound to the same lifetime, and join-loss events are forwarded as-is to
    // protocolSettings.onSessionJoinLost.
    val wire = com.jetbrains.rd.platform.codeWithMe.A.A.u(
      lifetime,
      RdDispatcher(lifetime),
      clientIdText,
      clientId,
      transportInfo,
      false,
      onSessionJoinLost = { joinLifetime, joinClientId, reason ->
        protocolSettings.onSessionJoinLost(joinLifetime, joinClientId, reason)
      },
      authHandler = handler,
      session = connectionSettings.B(),
    )

    // Logs every state change at debug level together with its previous value.
    wire.B().adviseWithPrev(lifetime) { prev, current -> logger.debug("$prev, $current") }

    logger.info(decodeString(-849113315, -849095674, seed))

    // filter drops null values and first suspends until one is left, so a wire that never produces
    // a result keeps this call waiting.
    val connectionResult = wire.B().B().filter { it != null }.first()

    logger.info("$logPrefix${decodeString(-849113314, 849091732, seed)}$connectionResult")

    // Runs before the result is checked, so the macOS state view is attached even when the
    // connection then fails.
    setupWire(wire)

    when (connectionResult) {
      is com.jetbrains.rd.platform.codeWithMe.A.s -> {
        logger.info(logPrefix + decodeString(-849113313, 849110648, seed))
      }

      is com.jetbrains.rd.platform.codeWithMe.A.i -> {
        throw ThinClientConnectionException(decodeString(-849113344, -849109241, seed))
      }

      is com.jetbrains.rd.platform.codeWithMe.A.Y -> {
        throw HandshakeFailedException(connectionResult.B())
      }

      is com.jetbrains.rd.platform.codeWithMe.A.E -> {
        throw connectionResult.B()
      }

      // This case matches by equality with f rather than by type, and it ends the method through
      // error().
      com.jetbrains.rd.platform.codeWithMe.A.f -> {
        error(decodeString(-849113343, 849090364, seed))
      }

      else -> {}
    }

    // The registry is given the transport for clientId first and the session wire after.
    // sessionWire uses a fresh session lifetime, so ending it resets connectedStateFlow.
    val wireRegistry = ThinClientWireService.getInstance().wireRegistry
    wireRegistry.B(clientId, transportInfo)
    val sessionWire = com.jetbrains.rd.platform.codeWithMe.A.A.B.B(
      com.jetbrains.rd.platform.codeWithMe.A.A.o(wire, createSessionLifetime())
    )
    // Each later value of wire.B() is passed to the registry together with sessionWire for as long
    // as lifetime lasts.
    wire.B().advise(lifetime) { wireRegistry.B(sessionWire, it) }
    ThinClientWireService.getInstance().wireRegistry.B(clientId, sessionWire)

    return wire
  }

  private fun setupWire(
    wire: com.jetbrains.rd.platform.codeWithMe.A.A.u,
  ) {
    // On macOS only, each state is logged at debug level through view, which gets a nested
    // lifetime per value.
    if (SystemInfoRt.isMac) {
      wire.B().view(lifetime) { _, state -> logger.debug(state.toString()) }
    }
  }

  /**
   * The order matters. Serializers are registered before the handshake is read, settings are
   * stored before sessions exist, sessions are registered before services preload, and
   * initializers run before the session-initialized event is published.
   */
  private fun createProtocolSession(
    wire: com.jetbrains.rd.platform.codeWithMe.A.t,
    connectionInfo: com.jetbrains.rd.platform.codeWithMe.B.G,
  ): ClientState {
    val seed = 92038182297038L.toInt()
    val lifetime = this.lifetime
    // Uses client-kind identities and the wire as transport, under the connector's lifetime.
    val protocol = Protocol(
      decodeString(1328094625, -1328106980, seed),
      Serializers(),
      Identities(IdKind.Client),
      wire.B(),
      wire,
      lifetime,
    )
    // forEachExtensionSafe calls every registrar, so each one can register serializers before any
    // traffic is read.
    RdStartUpSerializerRegistrar.EP_NAME.forEachExtensionSafe { it.invoke(protocol) }

    // readHandshakeInfo gives both the handshake info and a certificate, and both go into the
    // returned ClientState.
    val (handshakeInfo, certificate) = readHandshakeInfo(wire)

    // When handshakeInfo.B(1) is true, the stored settings are a copy of the resolved ones made
    // with unattended = true. Otherwise the resolved settings are used unchanged.
    val connectionSettings: com.jetbrains.rd.platform.codeWithMe.B.f = if (handshakeInfo.B(1)) {
      connectionInfo.B().B(unattended = true)
    } else {
      connectionInfo.B()
    }
    val application = ApplicationManager.getApplication()
    // Stored on the application under ConnectionSettingsStore.key before any session is created,
    // so code run while sessions start up can read it.
    application.putUserData(ConnectionSettingsStore.key, connectionSettings)

    // This disposable owns the fake local id and both session registrations, so all of them end
    // when lifetime terminates.
    val lifetimeDefinition = lifetime.createNestedDisposable()

    @Suppress("UsagesOfObsoleteApi")
    val appSession = createAppSession(ThinClientId.getFakeProtocolId(), application as ApplicationImpl, protocol)
    // Components are registered before the session is announced to ClientSessionsManager.
    appSession.registerComponents()
    ClientId.addFakeLocalId(appSession.clientId, lifetimeDefinition)
    application.service<ClientSessionsManager<ClientAppSession>>().registerSession(lifetimeDefinition, appSession)

    // The default project session is built from appSession and registered with its project's
    // manager under the same disposable.
    val sessionImpl = createDefaultProjectSession(appSession)
    sessionImpl.project.service<ClientSessionsManager<ClientProjectSession>>().registerSession(lifetimeDefinition, sessionImpl)

    // The listener manager lives as long as protocol.lifetime.
    val model = ProtocolExtListenerManager(
      protocol.lifetime,
      appSession,
      protocol,
      decodeString(1328094631, 1328107962, seed),
    )

    // Services are preloaded in lifetime's coroutine scope before the frontend initializers run.
    appSession.preloadServices(lifetime.coroutineScope)
    FrontendProtocolInitializer.EP_NAME.forEachExtensionSafe {
      it.invoke(protocol)
    }

    // Listeners get appSessionInitialized only after the sessions are registered and every
    // initializer has run.
    application.messageBus.syncPublisher(ClientSessionListener.TOPIC)
      .appSessionInitialized(lifetime, appSession)

    wire.A()
    // Tracks pings through the diagnostics model, using wire.connected, for as long as lifetime
    // lasts.
    val pingController = ProtocolPingTracker(
      lifetime,
      protocol.codeWithMeDiagnosticsModel,
      wire.connected,
    )

    return ClientState(
      lifetime,
      protocol,
      model,
      connectionSettings,
      certificate,
      handshakeInfo,
      wire,
      pingController,
    )
  }

  companion object {
    /**
     * Filled once when the class loads. decodeString reads its entries by index.
     */
    private val encodedStrings: Array<String?> = decodeStringTable()
    /**
     * A per-index cache with the same 24 slots as encodedStrings, filled lazily by decodeString.
     */
    private val decodedStrings = arrayOfNulls<String>(24)

    /**
     * One logger shared by every connector instance.
     */
    val logger: Logger = Logger.getInstance(Companion::class.java)

    private fun decodeStringTable(): Array<String?> {
      val table = arrayOfNulls<String>(24)
      // The inner call fills slots from 0 and returns the next free slot, so the outer segment
      // continues from where the first one ended.
      decodeStringSegment("", 22, table, decodeStringSegment("", 112, table, 0))
      return table
    }

    // Entries are length-prefixed, except the first one of a segment, which is 5 chars long.
    private fun decodeStringSegment(data: String, key: Int, table: Array<String?>, start: Int): Int {
      // count is the next slot to fill and becomes the return value. position starts at -1 so that
      // the first increment points at 0.
      var count = start
      var length = 5
      var position = -1
      while (true) {
        position++
        val chars = data.substring(position, position + length).toCharArray()
        var index = 0
        do {
          // The mask repeats every 7 characters. For example, index 9 gives 9 % 7 = 2, so that
          // character is XORed with key xor 16.
          val mask = when (index % 7) {
            0 -> 26
            1 -> 6
            2 -> 16
            3 -> 116
            4 -> 76
            5 -> 20
            else -> 76
          }
          chars[index] = (chars[index].code xor (key xor mask)).toChar()
          index++
        } while (index < chars.size)
        table[count++] = String(chars).intern()
        // After an entry, position points at its length character. The next loop's increment skips
        // that character, so it is never copied into an entry.
        position += length
        if (position >= data.length) {
          return count
        }
        length = data[position].code
      }
    }

    private fun decodeString(first: Int, second: Int, seed: Int): String {
      // The index must come out below 24, the size of both tables, and only the caller's first
      // value and seed keep it in range.
      val index = (first xor seed xor 0x407d) and 0xffff
      // The first call for an index decodes and caches the entry, and later calls return the
      // cached string.
      if (decodedStrings[index] == null) {
        val chars = encodedStrings[index]!!.toCharArray()
        // The substituted low byte of the entry's first character becomes the offset taken from
        // both keys.
        val offset = substitution(chars[0].code and 0xff)
        val mixed = second xor seed
        // For example, if mixed is 0x1234 and the offset is 30, evenKey = 0x34 - 30 = 22 and
        // oddKey = 0x12 - 30 + 256 = 244.
        var evenKey = (mixed and 0xff) - offset
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - offset
        if (oddKey < 0) {
          oddKey += 256
        }
        // Characters at even positions use evenKey and those at odd positions use oddKey, and each
        // key changes after every character it decodes.
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            // The key is rotated right by 3 within 8 bits and then XORed with the character just
            // decoded. For example, 0x0B rotates to 0x61 before that XOR.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
          } else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        // The interned result is cached, so every later call for this index returns the same
        // instance.
        decodedStrings[index] = String(chars).intern()
      }
      return decodedStrings[index]!!
    }

    /**
     * A fixed table from 0 to 254, with every other value mapped to 211. decodeString only calls
     * it on a masked low byte.
     */
    private fun substitution(value: Int): Int = when (value) {
      0 -> 208; 1 -> 138; 2 -> 159; 3 -> 161; 4 -> 146; 5 -> 72; 6 -> 35; 7 -> 176
      8 -> 139; 9 -> 51; 10 -> 34; 11 -> 153; 12 -> 192; 13 -> 225; 14 -> 135; 15 -> 222
      16 -> 142; 17 -> 110; 18 -> 223; 19 -> 228; 20 -> 188; 21 -> 250; 22 -> 127; 23 -> 166
      24 -> 114; 25 -> 53; 26 -> 19; 27 -> 116; 28 -> 13; 29 -> 136; 30 -> 99; 31 -> 229
      32 -> 100; 33 -> 38; 34 -> 40; 35 -> 187; 36 -> 98; 37 -> 255; 38 -> 239; 39 -> 170
      40 -> 33; 41 -> 237; 42 -> 201; 43 -> 215; 44 -> 254; 45 -> 230; 46 -> 47; 47 -> 85
      48 -> 226; 49 -> 182; 50 -> 18; 51 -> 248; 52 -> 44; 53 -> 68; 54 -> 65; 55 -> 156
      56 -> 129; 57 -> 50; 58 -> 147; 59 -> 107; 60 -> 196; 61 -> 113; 62 -> 112; 63 -> 16
      64 -> 180; 65 -> 165; 66 -> 245; 67 -> 111; 68 -> 11; 69 -> 31; 70 -> 81; 71 -> 207
      72 -> 43; 73 -> 21; 74 -> 83; 75 -> 90; 76 -> 7; 77 -> 232; 78 -> 143; 79 -> 163
      80 -> 144; 81 -> 49; 82 -> 162; 83 -> 9; 84 -> 152; 85 -> 91; 86 -> 198; 87 -> 119
      88 -> 14; 89 -> 115; 90 -> 206; 91 -> 82; 92 -> 240; 93 -> 221; 94 -> 169; 95 -> 210
      96 -> 242; 97 -> 32; 98 -> 209; 99 -> 109; 100 -> 123; 101 -> 1; 102 -> 227; 103 -> 214
      104 -> 195; 105 -> 26; 106 -> 48; 107 -> 213; 108 -> 74; 109 -> 154; 110 -> 128; 111 -> 186
      112 -> 59; 113 -> 89; 114 -> 106; 115 -> 121; 116 -> 52; 117 -> 149; 118 -> 2; 119 -> 39
      120 -> 79; 121 -> 15; 122 -> 238; 123 -> 132; 124 -> 164; 125 -> 94; 126 -> 78; 127 -> 145
      128 -> 93; 129 -> 193; 130 -> 236; 131 -> 158; 132 -> 130; 133 -> 117; 134 -> 190; 135 -> 131
      136 -> 168; 137 -> 167; 138 -> 122; 139 -> 12; 140 -> 20; 141 -> 233; 142 -> 204; 143 -> 101
      144 -> 45; 145 -> 84; 146 -> 133; 147 -> 137; 148 -> 57; 149 -> 171; 150 -> 54; 151 -> 150
      152 -> 30; 153 -> 56; 154 -> 8; 155 -> 27; 156 -> 10; 157 -> 203; 158 -> 178; 159 -> 174
      160 -> 231; 161 -> 104; 162 -> 62; 163 -> 124; 164 -> 120; 165 -> 194; 166 -> 86; 167 -> 251
      168 -> 219; 169 -> 148; 170 -> 179; 171 -> 61; 172 -> 108; 173 -> 60; 174 -> 244; 175 -> 235
      176 -> 243; 177 -> 189; 178 -> 246; 179 -> 69; 180 -> 157; 181 -> 70; 182 -> 184; 183 -> 126
      184 -> 175; 185 -> 220; 186 -> 173; 187 -> 76; 188 -> 42; 189 -> 92; 190 -> 23; 191 -> 202
      192 -> 224; 193 -> 55; 194 -> 96; 195 -> 77; 196 -> 105; 197 -> 234; 198 -> 25; 199 -> 103
      200 -> 252; 201 -> 36; 202 -> 75; 203 -> 88; 204 -> 80; 205 -> 64; 206 -> 71; 207 -> 24
      208 -> 73; 209 -> 199; 210 -> 67; 211 -> 141; 212 -> 185; 213 -> 17; 214 -> 29; 215 -> 102
      216 -> 241; 217 -> 46; 218 -> 125; 219 -> 160; 220 -> 249; 221 -> 216; 222 -> 205; 223 -> 177
      224 -> 172; 225 -> 118; 226 -> 41; 227 -> 28; 228 -> 197; 229 -> 212; 230 -> 97; 231 -> 22
      232 -> 134; 233 -> 63; 234 -> 0; 235 -> 5; 236 -> 253; 237 -> 58; 238 -> 181; 239 -> 155
      240 -> 151; 241 -> 200; 242 -> 218; 243 -> 247; 244 -> 95; 245 -> 3; 246 -> 191; 247 -> 87
      248 -> 140; 249 -> 6; 250 -> 217; 251 -> 37; 252 -> 66; 253 -> 183; 254 -> 4
      else -> 211
    }
  }
}
