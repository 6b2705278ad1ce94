/*
 * Connects the thin client to a backend and builds the client-side sessions on top of that link.
 * connect runs four steps in order: it resolves the connection settings, creates and registers a
 * transport, opens a wire and waits for its first settled state, then builds an rd Protocol with
 * application and project sessions. Every step is bound to the connector's lifetime, so ending
 * that lifetime tears the whole chain down. stateFlow is the shared state that observers watch:
 * restart writes RESTARTING, and the nested lifetime created on a successful wire writes
 * TERMINATED when it ends. Log and error texts come from a packed string table that decryptString
 * decodes lazily and caches.
 */
package com.jetbrains.thinclient.connect

import com.intellij.codeWithMe.ClientId
import com.intellij.frontend.FrontendApplicationInfo
import com.intellij.frontend.FrontendType
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.application.impl.ApplicationImpl
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.components.service
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.project.ex.ProjectManagerEx
import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.openapi.util.SystemInfoRt
import com.intellij.remoteDev.util.onTerminationOrNow
import com.intellij.ui.mac.foundation.MacUtil
import com.jetbrains.codeWithMe.model.codeWithMeDiagnosticsModel
import com.jetbrains.rd.framework.IdKind
import com.jetbrains.rd.framework.Identities
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.framework.Serializers
import com.jetbrains.rd.platform.codeWithMe.U.x
import com.jetbrains.rd.platform.codeWithMe.f.U.U
import com.jetbrains.rd.platform.codeWithMe.f.U.f.o
import com.jetbrains.rd.platform.codeWithMe.statistics.CodeWithMeLifecycleUsagesCollector
import com.jetbrains.rd.platform.codeWithMe.ui.WireStatsRegistryService
import com.jetbrains.rd.protocol.IdeRootMarshallersProvider
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.reactive.adviseWithPrev
import com.jetbrains.rd.util.reactive.asFlow
import com.jetbrains.rd.util.threading.coroutines.launch
import com.jetbrains.rdclient.client.ClientProjectSessionImpl
import com.jetbrains.rdclient.client.createAppSession
import com.jetbrains.rdclient.client.createDefaultProjectSession
import com.jetbrains.rdclient.connection.ClientSessionListener
import com.jetbrains.rdclient.protocol.FrontendProtocolInitializer
import com.jetbrains.rdclient.protocol.RdDispatcher
import com.jetbrains.rdclient.protocol.RdStartUpSerializerRegistrar
import com.jetbrains.thinclient.ThinClientId
import com.jetbrains.thinclient.comms.ConnectionProgressWindow
import com.jetbrains.thinclient.comms.SecureWirePinHandler
import com.jetbrains.thinclient.diagnostics.ProtocolPingTracker
import com.jetbrains.thinclient.connect.errors.ConnectionRejectedException
import com.jetbrains.thinclient.connect.errors.ThinClientException
import com.jetbrains.thinclient.connect.handshake.HandshakeInfo
import com.jetbrains.thinclient.unattendedHost.ThinClientPasswordAuthHandler

import java.net.URI

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

/**
 * Constructing the connector does not connect; the companion's connect factory builds it and
 * launches connect on the lifetime's coroutine scope.
 */
internal class ThinClientConnector(private val lifetime: Lifetime, private val progressWindow: ConnectionProgressWindow, private val pinHandler: SecureWirePinHandler) {

    /**
     * This id is used for transport registration, the wire, the session registry and the usage
     * logging; createSession uses a separate local id.
     */
    private val clientId: ClientId = ThinClientId.getInstance()

    /**
     * A prefix from the string table joined with the client id value; it is passed as the id to
     * both the transport and the wire.
     */
    private val clientIdText = decryptString(1054851360 - 32017, -1054851360 - -(-19718).toChar().code, 5614577059881L.toInt()) + clientId.value

    /**
     * Built from clientIdText and used as the prefix of connectWire's state log lines.
     */
    private val sessionLabel = decryptString(1054851360 - 32018, -1054851360 - -(-24413).toChar().code, 5614577059881L.toInt()) + clientIdText

    /**
     * Starts as NOT_TERMINATED; as a StateFlow, collectors see only the latest of several quick
     * writes.
     */
    val stateFlow = MutableStateFlow(ConnectionState.NOT_TERMINATED)

    /**
     * Only sets RESTARTING on stateFlow; it neither ends the lifetime nor reconnects, so whoever
     * collects stateFlow must act on it.
     */
    fun restart() {
        LOG.info(decryptString(-2096071440 + -(-28592).toChar().code, -2096071440 + -(-14405).toChar().code, 6032332923012L.toInt()))
        stateFlow.value = ConnectionState.RESTARTING
    }

    /**
     * Nested lifetime that marks the connector as terminated once it ends.
     */
    private fun createNestedLifetime(): LifetimeDefinition {
        // The child ends when the connector's lifetime ends; onTerminationOrNow also runs the
        // handler at once if the child is already terminated, so stateFlow still reaches
        // TERMINATED in that case.
        return lifetime.createNested().also {
            it.onTerminationOrNow {
                LOG.warn(decryptString(-920897820 - 28791, -920897820 + -(-22009).toChar().code, 27478279817823L.toInt()))
                stateFlow.value = ConnectionState.TERMINATED
            }
        }
    }

    /**
     * Transport and wire both use the resolved info; the initial settings supply only the URL, and
     * connectWire uses that URL only when the resolved setup has none. Failures in any step
     * propagate as exceptions, and no session is built.
     */
    suspend fun connect(initialConnectionSettings: ConnectionInfo): Connection {
        val connectionInfo = ConnectionInfoResolver.resolve(lifetime, initialConnectionSettings, progressWindow)
        // The connector's lifetime serves as both the connection lifetime and the transport
        // lifetime.
        val transportInfo = createTransport(lifetime, lifetime, clientIdText, connectionInfo)
        val wire = connectWire(initialConnectionSettings.url, connectionInfo, transportInfo)

        // The wire is registered for statistics before the protocol and sessions exist, under the
        // same lifetime.
        WireStatsRegistryService.getInstance().registerWire(lifetime, wire)

        return createSession(wire, connectionInfo)
    }

    /**
     * Builds a transport from transportLifetime and feeds it connectionInfo.f(), then obtains
     * transportInfo with connectionLifetime. The result of registering transportInfo in the
     * session registry selects the outcome: a j result returns transportInfo, while a Z result or
     * null calls transportInfo.f().T() and then throws ThinClientException.
     */
    private suspend fun createTransport(connectionLifetime: Lifetime, transportLifetime: Lifetime, id: String, connectionInfo: x): com.jetbrains.rd.platform.codeWithMe.f.t.t.S {
        val stringKey = 17652773868984L
        val transport = com.jetbrains.rd.platform.codeWithMe.f.t.t.g(transportLifetime)
        transport.f(connectionInfo.f())
        val transportInfo = transport.f(connectionLifetime)
        LOG.info(decryptString(458220720 + (-19222).toChar().code, -458351790 - -(-3022).toChar().code, stringKey.toInt()) + transportInfo.name)
        // The registration takes the connector's client id, the shared ThinClientSessions registry
        // and the new transport info.
        val result = com.jetbrains.rd.platform.codeWithMe.f.U.Q.f(clientId, ThinClientSessions.getInstance().registry(), transportInfo)
        return when (result) {
            is com.jetbrains.rd.platform.codeWithMe.f.U.j -> {
                LOG.info(transportInfo.name + decryptString(458220720 + (-19221).toChar().code, -458220720 + -(-16186).toChar().code, stringKey.toInt()))
                transportInfo
            }
            is com.jetbrains.rd.platform.codeWithMe.f.U.Z -> {
                transportInfo.f().T()
                // The message embeds the id argument, which connect passes as clientIdText.
                throw ThinClientException(decryptString(458220720 + (-19224).toChar().code, -458220720 + -(-9166).toChar().code, stringKey.toInt()) + id + decryptString(458220720 + (-19223).toChar().code, -458220720 + -(-11841).toChar().code, stringKey.toInt()))
            }
            null -> {
                transportInfo.f().T()
                // In the null case the message names the transport instead of the client.
                throw ThinClientException(transportInfo.name + decryptString(458220720 + (-19226).toChar().code, 458220720 + (-14793).toChar().code, stringKey.toInt()))
            }
        }
    }

    /**
     * Opens the wire over the registered transport, waits for its first state other than f.p.L,
     * and either returns the wire or throws by state type. On an f.b state it also enters a
     * session into the registry.
     */
    private suspend fun connectWire(initialUrl: URI, connectionInfo: x, transportInfo: com.jetbrains.rd.platform.codeWithMe.f.t.t.S): com.jetbrains.rd.platform.codeWithMe.f.g {
        val stringKey = 139022769754511L
        LOG.info(decryptString(-1026671310 - -(-24463).toChar().code, -1026671310 - -(-22487).toChar().code, stringKey.toInt()) + clientIdText)
        val setupInfo = connectionInfo.f()
        // The setup's URL takes precedence; for example, when setupInfo.U() is null, the initial
        // URL string goes to the password auth handler.
        val connectionUrl = setupInfo.U()?.U() ?: initialUrl.toString()

        // Pin material from the wire is forwarded to pinHandler; the unattended flag comes from
        // the resolved setup, not from the handshake read later in createSession.
        val connection = com.jetbrains.rd.platform.codeWithMe.f.U.r(lifetime, RdDispatcher(lifetime), clientIdText, clientId, transportInfo, false,
                onPin = { _, _, pinMaterial -> pinHandler.handlePin(pinMaterial) },
                authHandler = ThinClientPasswordAuthHandler(connectionUrl),
                isUnattended = setupInfo.isUnattended)

        // Logs every transition together with its previous value; on the first notification there
        // is no previous value, so asNullable gives null.
        connection.f().adviseWithPrev(lifetime) { maybeState, state ->
            LOG.info(decryptString(-510779790 - -5469, -510779790 - -16103, 103091589251059L.toInt()) + maybeState.asNullable + decryptString(-510779790 - -5468, -510779790 - 2579, 103091589251059L.toInt()) + state)
        }

        LOG.info(decryptString(-1026671310 - -(-24461).toChar().code, -1026671310 - -18934, stringKey.toInt()))

        // Suspends until the state leaves f.p.L, so the result can never be f.p.L; that is why the
        // final when branch raises IllegalStateException through error.
        val state = connection.f().asFlow().filter { it != com.jetbrains.rd.platform.codeWithMe.f.p.L }.first()
        LOG.info(sessionLabel + decryptString(-1026671310 - -(-24462).toChar().code, -1026671310 - -(-16630).toChar().code, stringKey.toInt()) + state)
        // The Mac view hook and the usage log run for every outcome, before the when below throws
        // on a failure state.
        adviseView(connection)
        logConnectionResult(state, setupInfo.isUnattended, clientId)
        return when (state) {
            is com.jetbrains.rd.platform.codeWithMe.f.b -> {
                LOG.info(sessionLabel + decryptString(-1026671310 - -(-24459).toChar().code, -1026671310 - -(-31534).toChar().code, stringKey.toInt()))
                // The session is bound to a fresh nested lifetime; when that lifetime ends,
                // stateFlow becomes TERMINATED.
                val session = o(U(connection, createNestedLifetime()))
                // Each later state equal to f.b.L passes the session to registry.T, and every
                // other state passes it to registry.L.
                connection.f().advise(lifetime) { newState ->
                    if (newState == com.jetbrains.rd.platform.codeWithMe.f.b.L) {
                        ThinClientSessions.getInstance().registry().T(session)
                    } else {
                        ThinClientSessions.getInstance().registry().L(session)
                    }
                }
                // The session is added under the connector's client id only after the state
                // subscription is in place.
                ThinClientSessions.getInstance().registry().f(clientId, session)
                connection
            }
            is com.jetbrains.rd.platform.codeWithMe.f.d -> throw ThinClientException(decryptString(-1026671310 - -(-24460).toChar().code, 1026671310 - 17622, stringKey.toInt()))
            is com.jetbrains.rd.platform.codeWithMe.f.Q -> throw ConnectionRejectedException(state.f())
            is com.jetbrains.rd.platform.codeWithMe.f.I -> throw state.f()
            com.jetbrains.rd.platform.codeWithMe.f.p.L -> error(decryptString(-1026671310 - -(-24441).toChar().code, 1026671310 - 24655, stringKey.toInt()))
        }
    }

    /**
     * Builds the client Protocol on the wire's scheduler and binds it to the connector lifetime.
     * It then reads the handshake, publishes the setup on the application, creates and registers
     * the app, default-project and backend-project sessions, and notifies listeners. Order
     * matters: serializers are registered before the handshake is read, and initializers and
     * listeners run before the backend project opens.
     */
    private fun createSession(wire: com.jetbrains.rd.platform.codeWithMe.f.g, connectionInfo: x): Connection {
        val stringKey = 32477581318916L
        val protocol = Protocol(
                name = decryptString(-961398450 - -(-25115).toChar().code, -961398450 - -19053, stringKey.toInt()),
                serializers = Serializers(IdeRootMarshallersProvider),
                identity = Identities(IdKind.Client),
                scheduler = wire.scheduler,
                wire = wire,
                lifetime = lifetime)

        // Every startup extension adds its serializers before any data is read from the wire.
        RdStartUpSerializerRegistrar.EP_NAME.forEachExtensionSafe {
            it.register(protocol.serializers)
        }

        // This setupInfo comes from the handshake and differs from connectionInfo.f(); both are
        // stored in the returned Connection.
        val (setupInfo, certificate) = HandshakeInfo.read(wire)
        val isUnattended = setupInfo.f(1)
        // The handshake can switch unattended mode on but never off: when f(1) is false, the
        // resolved setup is kept as is, even if it was already unattended.
        val setupInfo2 = if (isUnattended) connectionInfo.f().run { copy(isUnattended = true) } else connectionInfo.f()
        val application = ApplicationManager.getApplication()
        // Publishes the adjusted setup under x.setupInfoKey() so that application code can read it
        // later.
        application.putUserData(x.setupInfoKey(), setupInfo2)
        application.putUserData(
                FrontendApplicationInfo.frontendTypeDataKey,
                FrontendType.RemoteDev(isUnattended)
        )

        // A Disposable nested in the lifetime; every session registration below is tied to it and
        // is undone when the lifetime ends.
        val clientAppLifetime = lifetime.createNestedDisposable()
        // Shadows the class field: sessions use fakeProtocolId, while transport and registry work
        // used ThinClientId.getInstance().
        val clientId: ClientId = ThinClientId.fakeProtocolId
        // The cast throws ClassCastException if the application is not an ApplicationImpl.
        val appSession = createAppSession(clientId, application as ApplicationImpl, protocol)
        appSession.registerComponents()
        application.service<ClientSessionsManager>().registerSession(clientAppLifetime, appSession)

        val projectSession = createDefaultProjectSession(appSession)
        // The default project session is registered on its own project's session manager, not on
        // the application's.
        projectSession.project.service<ClientSessionsManager>().registerSession(clientAppLifetime, projectSession)
        val ideaProtocol = IdeaProtocol(protocol.lifetime, appSession, protocol, decryptString(-961398450 - -(-25117).toChar().code, 961398450 - 22554, stringKey.toInt()))
        // Services are preloaded in the lifetime's coroutine scope; then each
        // FrontendProtocolInitializer extension receives the protocol, and only then are listeners
        // told the app session is initialized.
        appSession.preloadServices(lifetime.coroutineScope)
        FrontendProtocolInitializer.EP_NAME.forEachExtensionSafe {
            it.initialize(protocol)
        }

        application.messageBus.syncPublisher(ClientSessionListener.TOPIC).appSessionInitialized(lifetime, appSession)

        // Called only after all initializers and app-session listeners have run.
        wire.U()
        // The ping tracker uses the protocol's diagnostics model and the wire's connected signal.
        val pingTracker = ProtocolPingTracker(lifetime, protocol.codeWithMeDiagnosticsModel, wire.connected)
        // the backend's project, opened as a new project of the session (not the default one); its session is told, as the application's is
        val project = ProjectManagerEx.getInstanceEx().newProject(setupInfo.backendName)
        val openedSession = ClientProjectSessionImpl(clientId, project, appSession)
        project.service<ClientSessionsManager>().registerSession(clientAppLifetime, openedSession)
        application.messageBus.syncPublisher(ClientSessionListener.TOPIC).projectSessionInitialized(lifetime, openedSession)
        ProjectManagerEx.getInstanceEx().openProject(project)
        // Closing is bound to the connector lifetime, so the backend project closes when the
        // connection ends.
        lifetime.onTermination { ProjectManagerEx.getInstanceEx().closeProject(project) }

        // The Connection carries both the adjusted setup and the raw handshake setup, plus the
        // certificate from the handshake.
        return Connection(lifetime, protocol, ideaProtocol, setupInfo2, certificate, setupInfo, wire, pingTracker)
    }

    /**
     * Runs only on macOS. For each period in which the state is f.b, bracketIfAliveEx calls
     * wakeUpMac when the period starts and runs the returned Runnable when the view lifetime ends.
     */
    private fun adviseView(wire: com.jetbrains.rd.platform.codeWithMe.f.U.r) {
        if (!SystemInfoRt.isMac) return
        wire.f().view(lifetime) { viewLifetime, state ->
            if (state is com.jetbrains.rd.platform.codeWithMe.f.b) {
                viewLifetime.bracketIfAliveEx({ wakeUpMac() }, { it.run() })
            }
        }
    }

    /**
     * Returns at once unless S.f().U() is true. An f.b state counts as a success, f.I and f.d
     * count as failures, and any other state, including f.Q, is not logged.
     */
    private fun logConnectionResult(state: com.jetbrains.rd.platform.codeWithMe.f.v, isUnattended: Boolean, id: ClientId) {
        if (!com.jetbrains.rd.platform.codeWithMe.U.S.f().U()) return
        when (state) {
            is com.jetbrains.rd.platform.codeWithMe.f.b -> {
                CodeWithMeLifecycleUsagesCollector.CodeWithMeLifecycleLogger.onInitialConnectionSucceeded(isUnattended, id)
            }
            is com.jetbrains.rd.platform.codeWithMe.f.I, is com.jetbrains.rd.platform.codeWithMe.f.d -> {
                CodeWithMeLifecycleUsagesCollector.CodeWithMeLifecycleLogger.onInitialConnectionFailed(isUnattended, id)
            }
            else -> Unit
        }
    }

    /**
     * NOT_TERMINATED is the initial value; RESTARTING and TERMINATED are written by restart and by
     * the nested lifetime respectively.
     */
    enum class ConnectionState { NOT_TERMINATED, RESTARTING, TERMINATED }

    /**
     * Property initializers run in declaration order, so DECRYPT_KEYS exists before the string
     * table is unpacked, and both exist before any instance logs.
     */
    companion object {
        // Key offsets used when decoding entries of the string table
        private val DECRYPT_KEYS = intArrayOf(
                53, 67, 88, 180, 203, 75, 100, 69, 92, 96,
                4, 168, 144, 210, 101, 108, 141, 220, 159, 242,
                63, 138, 90, 24, 213, 65, 224, 217, 167, 237,
                34, 152, 245, 215, 157, 106, 86, 105, 200, 151,
                17, 148, 74, 116, 55, 48, 22, 195, 8, 23,
                142, 199, 98, 236, 41, 126, 71, 198, 174, 91,
                183, 11, 64, 206, 209, 18, 76, 228, 35, 38,
                73, 107, 66, 163, 187, 221, 10, 139, 130, 186,
                146, 197, 50, 162, 226, 143, 230, 60, 89, 135,
                16, 102, 120, 208, 7, 243, 225, 72, 56, 115,
                27, 149, 70, 241, 222, 1, 166, 26, 254, 194,
                129, 227, 164, 201, 255, 190, 131, 37, 0, 177,
                85, 158, 49, 14, 173, 40, 156, 33, 204, 123,
                119, 5, 20, 112, 189, 109, 132, 234, 61, 233,
                216, 39, 176, 253, 29, 79, 165, 84, 181, 19,
                113, 140, 80, 77, 191, 238, 95, 154, 45, 172,
                182, 231, 211, 155, 239, 229, 219, 179, 104, 58,
                250, 87, 188, 127, 196, 117, 13, 145, 125, 147,
                207, 160, 214, 97, 249, 252, 171, 78, 150, 83,
                122, 44, 223, 192, 43, 42, 193, 93, 2, 62,
                110, 52, 137, 248, 185, 99, 205, 161, 6, 153,
                36, 82, 32, 169, 184, 25, 136, 94, 235, 54,
                133, 202, 51, 124, 246, 218, 244, 247, 15, 114,
                68, 178, 103, 46, 47, 30, 59, 12, 121, 251,
                81, 57, 31, 9, 28, 111, 118, 232, 212, 170,
                3, 21, 175, 134, 128, 240)

        /**
         * Filled once when the companion initializes; each slot holds a masked entry that
         * decryptString decodes on demand.
         */
        private val encryptedStrings: Array<String?> = unpackStrings()

        /**
         * The cache has the same 35 slots as the table; a slot stays null until its entry is first
         * requested.
         */
        private val decryptedStrings = arrayOfNulls<String>(35)

        val logger: Logger = Logger.getInstance(Companion::class.java)

        /**
         * Lets instance code log through the companion's logger, which is named after the
         * Companion class.
         */
        private val LOG: Logger get() = logger

        /**
         * Returns the connector immediately while connect runs in a coroutine on the lifetime; the
         * Connection that connect returns is not kept by this launch, so callers follow progress
         * through stateFlow.
         */
        @JvmStatic
        fun connect(
                lifetime: Lifetime,
                connectionInfo: ConnectionInfo,
                progressWindow: ConnectionProgressWindow,
                secureWirePinHandler: SecureWirePinHandler
        ): ThinClientConnector {
            return ThinClientConnector(lifetime, progressWindow, secureWirePinHandler).apply {
                lifetime.launch {
                    connect(connectionInfo)
                }
            }
        }

        // Splits the packed string table into its length-prefixed segments and unmasks each of them
        private fun unpackStrings(): Array<String?> {
            // Entries are stored in order across both passes, so the two packed strings together
            // may hold at most 35 segments before the array overflows.
            val strings = arrayOfNulls<String>(35)
            var count = 0
            var packed = "ZU\u00e49k\u000b\u001cf\u00a9\u00c4\u00aa\u00b3\u00f5\u00f6m\u00fc\u00bd\u0019P\u00fc\u0001\u0090\u00b7\u00c3E\u000f\u0023\u00a2U\u0040\u00bf\u001d\u0090\u00169\u0011 \u00bdN(\u00b0\u00f0\u008e"
            var packedLength = packed.length
            var segmentLength = 5
            // Starting at -1 lets the first position++ land on index 0. With length 5, the first
            // segment covers 0 to 4; position then becomes 5, whose char gives the next length,
            // and the next position++ skips it to 6.
            var position = -1
            var key = 30
            var lastPass = false
            while (true) {
                position++
                val chars = packed.substring(position, position + segmentLength).toCharArray()
                var index = 0
                do {
                    // The mask cycles through seven constants by index modulo 7 and is combined
                    // with the pass key, so equal chars at different offsets decode differently.
                    val mask = when (index % 7) {
                        0 -> 118
                        1 -> 73
                        2 -> 115
                        3 -> 70
                        4 -> 88
                        5 -> 76
                        else -> 92
                    }
                    chars[index] = (chars[index].code xor (key xor mask)).toChar()
                    index++
                } while (index < chars.size)
                strings[count++] = String(chars).intern()
                position += segmentLength
                // A length char is read only while position is still inside the string; reaching
                // the end finishes the current pass.
                if (position < packedLength) {
                    segmentLength = packed[position].code
                    continue
                }
                // After the second string is consumed, the loop ends; the first exhaustion only
                // switches passes.
                if (lastPass) break
                lastPass = true
                packed = "\u00ac\u0093\u0012\u0088\u00ff8\u00e9\u0024A\u008a\u00f0N\u0094\u0018\u00dbK\u0017\u0011\u00ccG\u0015\u001aZ\u00d4\u009c\u0085.\u00e7\u0089PP0\u0016\u00f2\u00e3ipf\u00d0\u00c4\u0098r\u00c5\u00d27H\u0088\u00a9\u0015\u008f[a\u00f8\u00db/\u0010\u00d8\u00a3\u00db\u00ab4\u00e4):\u00c0\u0027\u0040l\u00e5S\u000ez\u0081\u008e\u0010\u00a2\u00fd\u005c\u00fdJ\u00e8\u0083T8\u00e6\u0024\u000dEr\u0006>\u0011\u00f3\u0096\u0005\u00a3\u009d\u0080\u0096-N\u00ea\u0087\u00fe\u00f1\u00d0\u0012\u00aa\u0026\u0086j\u00a0\u008d)>l\u00a9\u00f9P\u0018\u00da\u008f\u0001\u00ac\u0013u\u00c6\u007dptaO\u009e\u0094fU-H2\u00fc\u00b3\u00afpJ\u0001\u00ac0V\u00c8\u0088d!\u00b7\u007b\u00a1k\u00e9\u00f1\u0082\u00d9\u0060p\u00a03\u00156+\u00d0\u00d9\u005e.\u0013\u0093\u0017\u00edqz\u00d2t\u00fa\u007f\u00adw\u00c3=\u0096\u00f1\u001c\u00ae\u0091\u00fc\u0019\u00bd\u00ab2\u0016b\u0016\u00dem\u008dc!\u007e\u000d\u00e4\u0083\u0014\u00f5\u005c\u00bb\u0023\u00ae\u009c\u00b9\u0093\u0090\u007c\u000cp\u000a\u009c\u00ee\u00c5\u0013(p,\u0025\u00ab\u00273\u00aa\u0022xE\u00b8L\u000a\u00b1n\u00604w\u00bc\u00b8\u00e1*\u00ef\u00eb\u008d\u00ac\u0085!\u00cbUD\u005e\u00ad\u00f6)\u0091k\u0091l=\u00a1\u0017P1\u00a4VC\u00e1\u0001\u00a9.P\u009f7\u00a3J\u009c\u0023)()\u009a\u0081\u00eeQ\u00b4\u00a9\u009e\u0098V\u00fd\u00a6\u00c6\u00f7\u00c8\u0099\u0087t\u00c7;\u00fd7;F\u00ae!+o\u0023\u00f9\u0005\u001e\u00f4\u000a;\u00d1Fu\u00d2\u00ced\u0089O\u001a\u0001\u00ac\u00087\u00e5\u0091\u00aa\u00d9<\u00d3\u00fe\u001d\u00b3,\u00a5-o\u00ca,\u00eb\u00f9\u00c1\u00d9\u00ea\u00d9\u00a6\u00ce\u00e3\u00ef\u00af\u00c1\u00ba\u00e5\u00c6C\u0023T3\u0088\u00dcI\u0001\u00ac\u0001\u00ac\u0001\u00ac\u0001\u00ac\u0001\u00ac\u0018\u0018\u0091ZWJ\u00ffeW\u00cbT\u00e7=\u001f\u00b5<u\u00d7\u0005\u000e\u0081\u00eb!\u00c5\u0010\u0004\u00ba\u0010\u008a\u009c"
                packedLength = packed.length
                // The second pass restarts with its own first-segment length of 2 and key 67, and
                // position is reset to -1 as in the first pass.
                segmentLength = 2
                position = -1
                key = 67
            }
            return strings
        }

        // Decodes an entry of the string table and caches the result
        private fun decryptString(id: Int, salt: Int, key: Int): String {
            // The slot comes from id xor key xor 0x4c26, cut to 16 bits, and must fall in 0 to 34
            // or the array access throws.
            val index = (id xor key xor 0x4c26) and 0xffff
            if (decryptedStrings[index] == null) {
                val chars = encryptedStrings[index]!!.toCharArray()
                // The shift is chosen by the first char's code before decoding, since the loop
                // below overwrites that char.
                val shift = DECRYPT_KEYS[chars[0].code and 0xff]
                val mixed = salt xor key
                // Negative results wrap into 0 to 255; for example, a low byte of 10 with a shift
                // of 30 gives -20, then 236.
                var evenKey = (mixed and 0xff) - shift
                if (evenKey < 0) {
                    evenKey += 256
                }
                // The odd-position key takes the second byte of the mixed value and receives the
                // same shift and wrap.
                var oddKey = ((mixed and 0xffff) ushr 8) - shift
                if (oddKey < 0) {
                    oddKey += 256
                }
                // Even and odd positions keep separate key chains, so each decoded char depends
                // only on earlier chars of the same parity.
                for (pos in chars.indices) {
                    if (pos % 2 == 0) {
                        chars[pos] = (chars[pos].code xor evenKey).toChar()
                        // The key rotates right by 3 within 8 bits and is then xored with the
                        // just-decoded char; for example, a key of 1 rotates to 32 before the xor.
                        evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[pos].code) and 0xff
                    } else {
                        chars[pos] = (chars[pos].code xor oddKey).toChar()
                        oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[pos].code) and 0xff
                    }
                }
                // Later calls with the same slot return the cached string without decoding again.
                decryptedStrings[index] = String(chars).intern()
            }
            return decryptedStrings[index]!!
        }
    }
}

/**
 * The reason text comes from ThinClientConnectorStrings; adviseView calls this at the start of
 * each f.b period and runs the returned Runnable when that period ends.
 */
private fun wakeUpMac(): Runnable {
    return MacUtil.wakeUpNeo(ThinClientConnectorStrings.wakeUpReason())
}
