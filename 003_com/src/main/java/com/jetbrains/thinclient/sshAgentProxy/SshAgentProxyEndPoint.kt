/*
 * Answers SSH agent requests sent over the client session's protocol model: identity listing and
 * signing. appSessionInitialized installs both handlers on a background scheduler, copies the
 * forwarding-enabled setting into the model and subscribes to setting changes for the session's
 * lifetime. Each handler asks configureConnectionWithUserNotification for a connection. That
 * method returns null when forwarding is off, reuses stored parameters that still validate, or
 * else blocks on a consent dialog shown on the UI thread. createConnectionFromParams then uses
 * either the local agent from SshConnectionService or a shared isolated connector loaded with one
 * key file. A failure becomes a notification plus an empty identity list or
 * FailureSignRequestResult instead of an exception.
 */
package com.jetbrains.thinclient.sshAgentProxy

import com.intellij.notification.Notification
import com.intellij.notification.NotificationType
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.openapi.ui.DialogWrapper
import com.intellij.openapi.util.NlsContexts
import com.intellij.ssh.SshConnectionService
import com.intellij.util.application
import com.intellij.util.text.nullize
import com.jcraft.jsch.agentproxy.AgentProxy
import com.jetbrains.codeWithMe.model.FailureSignRequestResult
import com.jetbrains.codeWithMe.model.RequestIdentitiesArg
import com.jetbrains.codeWithMe.model.SignRequestArg
import com.jetbrains.codeWithMe.model.SshAgentProxyModel
import com.jetbrains.codeWithMe.model.SshRequesterProcessInfo
import com.jetbrains.codeWithMe.model.sshAgentProxyModel
import com.jetbrains.rd.framework.createBackgroundScheduler
import com.jetbrains.rd.framework.impl.RdTask
import com.jetbrains.rd.platform.codeWithMe.context.ClientContextProvider
import com.jetbrains.rd.platform.codeWithMe.sshAgentProxy.SshAgentConnection
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IScheduler
import com.jetbrains.rdclient.client.protocol
import com.jetbrains.rdclient.connection.ClientSessionListener
import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import com.jetbrains.thinclient.sshAgentProxy.state.AuthDialogState
import com.jetbrains.thinclient.sshAgentProxy.state.SshAgentForwardingSettings
import com.jetbrains.thinclient.sshAgentProxy.ui.SshAuthRequestDialog
import java.io.File
import java.nio.file.Path
import kotlin.io.path.notExists
import kotlinx.coroutines.CoroutineScope

/**
 * Receives session start callbacks as a ClientSessionListener; coroutineScope is only handed on to
 * SshAuthRequestDialog.
 */
class SshAgentProxyEndPoint(private val coroutineScope: CoroutineScope) : ClientSessionListener {
    /**
     * Holds the string cache and logger shared by all instances; text for logs, notifications and
     * bundle keys is looked up through decodeString by index, seed and salt.
     */
    companion object {
        /**
         * Built once when the companion loads; holds the 43 entries produced by decodeStringTable,
         * which decodeString reads by slot.
         */
        private val encodedStrings: Array<String?> = decodeStringTable()
        /**
         * Per-slot cache parallel to encodedStrings; a null slot means decodeString has not
         * produced that entry yet.
         */
        private val decodedStrings = arrayOfNulls<String>(43)
        /**
         * Declared after encodedStrings and decodedStrings: companion properties initialize top to
         * bottom and decodeString reads both arrays, so moving this line above them would hit
         * uninitialized tables.
         */
        private val notificationGroupId = decodeString(670039119, -670023846, 19937908225598L.toInt())
        private val unknownError = decodeString(670039116, 670015636, 19937908225598L.toInt())
        private val logger = Logger.getInstance(SshAgentProxyEndPoint::class.java)

        // Splits the encrypted data into length-prefixed chunks and applies the first decryption layer to each of them
        private fun decodeStringTable(): Array<String?> {
            // Fixed at 43 slots to match decodedStrings; count grows once per chunk across both
            // sections, so the sections together may yield at most 43 chunks.
            val table = arrayOfNulls<String>(43)
            var count = 0
            var data = ""
            var dataLength = data.length
            // The first chunk of each section is 14 chars long; each later chunk's length is the
            // single char that follows the previous chunk.
            var chunkLength = 14
            // Starts at -1 because the loop pre-increments position, which also steps over each
            // length char before the next chunk is read.
            var position = -1
            // The first section uses mask 77 and the second section uses 105; each char is XORed
            // with mask xor one of seven keys chosen by index modulo 7.
            var mask = 77
            var lastSection = false
            while (true) {
                position++
                val chars = data.substring(position, position + chunkLength).toCharArray()
                var index = 0
                do {
                    val key = when (index % 7) {
                        0 -> 59
                        1 -> 30
                        2 -> 118
                        3 -> 74
                        4 -> 69
                        5 -> 67
                        else -> 61
                    }
                    // For example, index 0 in the first section XORs the char with 77 xor 59,
                    // which is 118.
                    chars[index] = (chars[index].code xor (mask xor key)).toChar()
                    index++
                } while (index < chars.size)
                // Interned so equal entries share one String instance; count then points at the
                // next free slot.
                table[count++] = String(chars).intern()
                position += chunkLength
                // More data remains in this section, so the char at position gives the next
                // chunk's length.
                if (position < dataLength) {
                    chunkLength = data[position].code
                    continue
                }
                // The table is complete once the second section ends; otherwise the state below
                // resets to read the second section from its start.
                if (lastSection) return table
                data = ""
                dataLength = data.length
                chunkLength = 14
                position = -1
                mask = 105
                lastSection = true
            }
        }

        // Decrypts the table entry selected by index and salt on first use and caches the result
        private fun decodeString(index: Int, seed: Int, salt: Int): String {
            // The slot is the low 16 bits of index xor salt xor 0xa58 and must fall in 0 until 43,
            // or the array reads below throw; each call site pairs index and salt to meet this.
            val slot = (index xor salt xor 0xa58) and 0xffff
            // Each slot is processed once; later calls return the cached interned string.
            if (decodedStrings[slot] == null) {
                val chars = encodedStrings[slot]!!.toCharArray()
                // The low byte of the entry's first char picks an offset from this 256-value
                // permutation table; the offset is subtracted from both starting key bytes below.
                val offset = when (chars[0].code and 0xff) {
                    0 -> 105
                    1 -> 121
                    2 -> 252
                    3 -> 0
                    4 -> 135
                    5 -> 153
                    6 -> 43
                    7 -> 109
                    8 -> 212
                    9 -> 26
                    10 -> 80
                    11 -> 44
                    12 -> 86
                    13 -> 195
                    14 -> 7
                    15 -> 147
                    16 -> 144
                    17 -> 17
                    18 -> 148
                    19 -> 241
                    20 -> 216
                    21 -> 82
                    22 -> 205
                    23 -> 161
                    24 -> 14
                    25 -> 97
                    26 -> 116
                    27 -> 63
                    28 -> 101
                    29 -> 171
                    30 -> 59
                    31 -> 197
                    32 -> 38
                    33 -> 240
                    34 -> 122
                    35 -> 74
                    36 -> 129
                    37 -> 40
                    38 -> 65
                    39 -> 76
                    40 -> 250
                    41 -> 239
                    42 -> 37
                    43 -> 94
                    44 -> 133
                    45 -> 102
                    46 -> 60
                    47 -> 232
                    48 -> 99
                    49 -> 27
                    50 -> 39
                    51 -> 248
                    52 -> 131
                    53 -> 125
                    54 -> 158
                    55 -> 8
                    56 -> 113
                    57 -> 67
                    58 -> 146
                    59 -> 201
                    60 -> 16
                    61 -> 202
                    62 -> 75
                    63 -> 20
                    64 -> 91
                    65 -> 226
                    66 -> 234
                    67 -> 180
                    68 -> 18
                    69 -> 62
                    70 -> 73
                    71 -> 150
                    72 -> 24
                    73 -> 191
                    74 -> 254
                    75 -> 1
                    76 -> 138
                    77 -> 48
                    78 -> 77
                    79 -> 238
                    80 -> 84
                    81 -> 178
                    82 -> 218
                    83 -> 221
                    84 -> 90
                    85 -> 229
                    86 -> 215
                    87 -> 81
                    88 -> 126
                    89 -> 28
                    90 -> 57
                    91 -> 210
                    92 -> 255
                    93 -> 227
                    94 -> 242
                    95 -> 87
                    96 -> 130
                    97 -> 108
                    98 -> 214
                    99 -> 21
                    100 -> 163
                    101 -> 42
                    102 -> 72
                    103 -> 93
                    104 -> 209
                    105 -> 208
                    106 -> 199
                    107 -> 154
                    108 -> 182
                    109 -> 52
                    110 -> 106
                    111 -> 244
                    112 -> 11
                    113 -> 70
                    114 -> 233
                    115 -> 186
                    116 -> 3
                    117 -> 164
                    118 -> 79
                    119 -> 228
                    120 -> 66
                    121 -> 47
                    122 -> 120
                    123 -> 193
                    124 -> 231
                    125 -> 83
                    126 -> 31
                    127 -> 213
                    128 -> 100
                    129 -> 115
                    130 -> 156
                    131 -> 220
                    132 -> 41
                    133 -> 190
                    134 -> 224
                    135 -> 103
                    136 -> 61
                    137 -> 168
                    138 -> 54
                    139 -> 162
                    140 -> 132
                    141 -> 204
                    142 -> 88
                    143 -> 142
                    144 -> 6
                    145 -> 128
                    146 -> 140
                    147 -> 95
                    148 -> 184
                    149 -> 192
                    150 -> 119
                    151 -> 152
                    152 -> 176
                    153 -> 107
                    154 -> 58
                    155 -> 123
                    156 -> 51
                    157 -> 245
                    158 -> 111
                    159 -> 110
                    160 -> 223
                    161 -> 4
                    162 -> 69
                    163 -> 139
                    164 -> 217
                    165 -> 251
                    166 -> 247
                    167 -> 68
                    168 -> 172
                    169 -> 246
                    170 -> 22
                    171 -> 35
                    172 -> 89
                    173 -> 2
                    174 -> 235
                    175 -> 32
                    176 -> 179
                    177 -> 160
                    178 -> 9
                    179 -> 225
                    180 -> 207
                    181 -> 165
                    182 -> 219
                    183 -> 173
                    184 -> 71
                    185 -> 230
                    186 -> 34
                    187 -> 169
                    188 -> 155
                    189 -> 174
                    190 -> 203
                    191 -> 56
                    192 -> 98
                    193 -> 183
                    194 -> 112
                    195 -> 30
                    196 -> 166
                    197 -> 143
                    198 -> 243
                    199 -> 49
                    200 -> 25
                    201 -> 10
                    202 -> 145
                    203 -> 149
                    204 -> 13
                    205 -> 29
                    206 -> 222
                    207 -> 170
                    208 -> 188
                    209 -> 137
                    210 -> 187
                    211 -> 104
                    212 -> 15
                    213 -> 249
                    214 -> 134
                    215 -> 124
                    216 -> 36
                    217 -> 114
                    218 -> 127
                    219 -> 53
                    220 -> 92
                    221 -> 78
                    222 -> 118
                    223 -> 167
                    224 -> 96
                    225 -> 19
                    226 -> 175
                    227 -> 157
                    228 -> 151
                    229 -> 236
                    230 -> 136
                    231 -> 194
                    232 -> 196
                    233 -> 177
                    234 -> 237
                    235 -> 85
                    236 -> 206
                    237 -> 50
                    238 -> 12
                    239 -> 117
                    240 -> 198
                    241 -> 185
                    242 -> 211
                    243 -> 64
                    244 -> 189
                    245 -> 253
                    246 -> 181
                    247 -> 5
                    248 -> 141
                    249 -> 55
                    250 -> 200
                    251 -> 45
                    252 -> 33
                    253 -> 46
                    254 -> 159
                    else -> 23
                }
                // seed xor salt gives two starting keys: its low byte for even positions and its
                // second byte for odd positions, each reduced by offset.
                val mixedSeed = seed xor salt
                var evenKey = (mixedSeed and 0xff) - offset
                // Wraps a negative difference back into 0..255; for example, key byte 10 with
                // offset 30 gives -20 + 256 = 236.
                if (evenKey < 0) evenKey += 256
                var oddKey = ((mixedSeed and 0xffff) ushr 8) - offset
                if (oddKey < 0) oddKey += 256
                // Even and odd positions keep separate running keys, so each output char depends
                // on all earlier chars of the same parity.
                for (i in chars.indices) {
                    if (i % 2 == 0) {
                        chars[i] = (chars[i].code xor evenKey).toChar()
                        // Rotates the key right by 3 within a byte and mixes in the char just
                        // produced; for example, key 1 rotates to 0 or 32, which is 32, then is
                        // XORed with the char code and masked to 0..255.
                        evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
                    } else {
                        chars[i] = (chars[i].code xor oddKey).toChar()
                        oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
                    }
                }
                // Stored interned so every caller that maps to this slot shares one instance.
                decodedStrings[slot] = String(chars).intern()
            }
            return decodedStrings[slot]!!
        }
    }

    /**
     * Created on the first SpecifiedKey request and reused for every later one, so each use must
     * reset its keys; the MSYS directory is passed as a lambda, so the locator runs only when the
     * connector calls it.
     */
    private val getIsolatedAgentConnector by lazy {
        val askPassSupport = IsolatedSshAgentConnector.createIdeaAskPassSupport()
        IsolatedSshAgentConnector.createConnector(
            askPassSupport = askPassSupport,
            msysSshAgentDirectory = { MsysSshAgentBinariesLocator.getMsysSshAgentDirectory().toFile() }
        )
    }

    /**
     * Called for each client app session; everything set up here lasts only as long as lifetime.
     */
    override fun appSessionInitialized(lifetime: Lifetime, session: ClientAppSession) {
        // The request handlers installed by initCallbacks run on this background scheduler, which
        // stops with lifetime; a handler may block here while the consent dialog is open.
        val scheduler = createBackgroundScheduler(lifetime, javaClass.name)
        val model = session.protocol.sshAgentProxyModel
        model.initCallbacks(scheduler)
        val isEnabled = SshAgentForwardingSettings.getInstance().forwardingEnabled
        // Only the current value is pushed here; later changes reach the model through the
        // listener subscribed below, which is given the same model.
        model.enabled.set(isEnabled)
        // The nested disposable ties the bus connection to lifetime, so the subscription ends with
        // the session.
        val messageBusConnection = application.messageBus.connect(lifetime.createNestedDisposable())
        messageBusConnection.subscribe(SshAgentForwardingSettingsListener.TOPIC, SshAgentProxyEndPointAppSessionInitializedClosure(model))
    }

    /**
     * Both handlers follow the same path: pre-check, get a connection, run the agent call, and
     * turn a null connection or any Throwable into an empty answer, so the caller always receives
     * a completed RdTask.
     */
    private fun SshAgentProxyModel.initCallbacks(scheduler: IScheduler) {
        requestIdentities.set(null, scheduler) { _: Lifetime, req: RequestIdentitiesArg ->
            val salt = 32720168984144L.toInt()
            val unhandledIdeaAskPassReference = IsolatedSshAgentConnector.invokePriorToCollectingUnhandledIdeaAskpass()
            if (unhandledIdeaAskPassReference != null) {
                if (logger.isTraceEnabled) logger.trace(decodeString(1108120597, 1108141091, salt))
            }
            // When invokePriorToCollectingUnhandledIdeaAskpass returns null, the request is
            // answered with an empty identity list and no connection is opened.
            if (unhandledIdeaAskPassReference == null) return@set RdTask.fromResult(emptyList())

            // A null connection also yields an empty list; this covers disabled forwarding, a
            // declined dialog and a failed connect.
            val connection = configureConnectionWithUserNotification(
                operationComment = decodeString(1108120598, -1108120709, salt),
                requesterProcess = req.requesterProcess
            ) ?: return@set RdTask.fromResult(emptyList())

            // Catches Throwable, so errors from the agent also become a warning notification, a
            // logged warning and an empty list; a null exception message is replaced by a fallback
            // text.
            try {
                RdTask.fromResult(connection.requestIdentities(req))
            } catch (e: Throwable) {
                val msg = PlatformFrontendSplitBundle.message(
                    decodeString(1108120599, -1108121989, salt),
                    e.message ?: decodeString(1108120602, 1108138311, salt)
                )
                notify(msg, NotificationType.WARNING)
                logger.warn(decodeString(1108120616, -1108138435, salt), e)
                RdTask.fromResult(emptyList())
            }
        }

        // Same shape as requestIdentities, but every failure path answers with
        // FailureSignRequestResult; the trace line appends arg's string form.
        signRequest.set(null, scheduler) { _: Lifetime, arg: SignRequestArg ->
            val salt = 3519440889493L.toInt()
            val unhandledIdeaAskPassReference = IsolatedSshAgentConnector.invokePriorToCollectingUnhandledIdeaAskpass()
            if (unhandledIdeaAskPassReference != null) {
                if (logger.isTraceEnabled) logger.trace(decodeString(1862675694, -1862693025, salt) + arg)
            }
            if (unhandledIdeaAskPassReference == null) return@set RdTask.fromResult(FailureSignRequestResult())

            val connection = configureConnectionWithUserNotification(
                operationComment = decodeString(1862675689, 1862680016, salt),
                requesterProcess = arg.requesterProcess
            ) ?: return@set RdTask.fromResult(FailureSignRequestResult())

            // The result of connection.sign is returned unchanged, and the trace line is written
            // only after it succeeds.
            try {
                val result = connection.sign(arg)
                if (logger.isTraceEnabled) logger.trace(decodeString(1862675688, 1862680671, salt))
                RdTask.fromResult(result)
            } catch (e: Throwable) {
                val errorMessage = PlatformFrontendSplitBundle.message(
                    decodeString(1862675691, 1862676340, salt),
                    e.message ?: decodeString(1862675679, 1862689154, salt)
                )
                notify(errorMessage, NotificationType.WARNING)
                logger.warn(decodeString(1862675690, 1862674804, salt), e)
                RdTask.fromResult(FailureSignRequestResult())
            }
        }
    }

    /**
     * Returns a connection for one request, or null, and may block the calling thread until the
     * user closes the dialog; operationComment only prefixes the debug line written when the
     * dialog is declined.
     */
    private fun configureConnectionWithUserNotification(
        operationComment: String,
        requesterProcess: SshRequesterProcessInfo
    ): SshAgentConnection? {
        val salt = 88775991169137L.toInt()
        val unhandledIdeaAskPassReference = IsolatedSshAgentConnector.invokePriorToCollectingUnhandledIdeaAskpass()

        val sshForwardingSettings = SshAgentForwardingSettings.getInstance()
        // The setting is read on every request, so turning forwarding off takes effect from the
        // next request without reinitializing the session.
        if (!sshForwardingSettings.forwardingEnabled) {
            if (unhandledIdeaAskPassReference != null) {
                if (logger.isTraceEnabled) {
                    logger.trace(decodeString(-982836690, -982820288, salt))
                }
            }
            return null
        }

        // Written inside the dialog lambda on the UI thread and read after invokeAndWait returns;
        // invokeAndWait waits for the lambda to finish, so the read sees the user's choice.
        var isOpenConnectionRequestClicked = false
        // A missing client context only produces a trace line; processing continues.
        if (ClientContextProvider.instance.current().value() == null) {
            if (unhandledIdeaAskPassReference == null || logger.isTraceEnabled) {
                logger.trace(decodeString(-982836703, -982834947, salt))
            }
        }

        // Starts from the last confirmed dialog state, or from defaults on first use; this same
        // object is passed to the dialog and saved later.
        val storedState = sshForwardingSettings.lastDialogAuthState ?: AuthDialogState()
        val connectionParams = sshForwardingSettings.connectionParams
        // Stored parameters that still validate skip the dialog entirely, for example a
        // SpecifiedKey whose file still exists.
        if (connectionParams != null && isConnectionParametersValid(connectionParams)) {
            if (unhandledIdeaAskPassReference != null) {
                if (logger.isTraceEnabled) {
                    logger.trace(decodeString(-982836704, 982818635, salt) + connectionParams)
                }
            }
            return createConnectionFromParams(connectionParams)
        }
        if (unhandledIdeaAskPassReference == null) {
            if (logger.isTraceEnabled) {
                sshForwardingSettings.setCurrentSessionParams(storedState.connectionParams)
            }
            throw NoWhenBranchMatchedException()
        }
        if (logger.isTraceEnabled) {
            logger.trace(decodeString(-982836701, -982841045, salt))
        }
        // Only built here; it runs on the UI thread through invokeAndWait below.
        val showDialog = {
            SshAuthRequestDialog(coroutineScope, storedState, requesterProcess).run {
                val dialogAskPassReference = IsolatedSshAgentConnector.invokePriorToCollectingUnhandledIdeaAskpass()
                val exitCode = show()
                isOpenConnectionRequestClicked = if (dialogAskPassReference != null) {
                    // With a non-null reference, only the OK exit code counts as consent, and
                    // applyChangesToState is called only on consent.
                    exitCode == DialogWrapper.OK_EXIT_CODE
                } else {
                    (exitCode and 1) != 0
                }
                if (isOpenConnectionRequestClicked) {
                    applyChangesToState()
                }
            }
        }
        // Blocks the scheduler thread until the dialog closes, so this request waits for the user.
        application.invokeAndWait(showDialog)

        // Closing or cancelling the dialog yields null, which the handlers turn into an empty list
        // or a failure answer.
        if (!isOpenConnectionRequestClicked) {
            if (logger.isDebugEnabled) logger.debug(operationComment + decodeString(-982836702, 982811411, salt), null)
            return null
        }

        // Saved for both access types, so the next dialog opens with the last confirmed choices.
        sshForwardingSettings.lastDialogAuthState = storedState
        // AllowForSession records the parameters through setCurrentSessionParams;
        // AllowForThisRequest only logs and records nothing for later requests.
        when (storedState.accessType) {
            ProvideAccessType.AllowForSession -> {
                sshForwardingSettings.setCurrentSessionParams(storedState.connectionParams)
            }
            ProvideAccessType.AllowForThisRequest -> {
                if (logger.isTraceEnabled) logger.trace(decodeString(-982836699, -982815437, salt))
            }
        }
        // Uses the parameters just confirmed in the dialog, not the stored ones that failed the
        // validity check above.
        return createConnectionFromParams(connectionParams = storedState.connectionParams)
    }

    /**
     * Maps a forwarding type to a connection; null means the failure was already logged and, for
     * thrown errors, shown as an information notification.
     */
    private fun createConnectionFromParams(connectionParams: ConnectionParams): SshAgentConnection? {
        val salt = 22239877455024L.toInt()
        val unhandledIdeaAskPassReference = IsolatedSshAgentConnector.invokePriorToCollectingUnhandledIdeaAskpass()
        if (unhandledIdeaAskPassReference == null) return null

        return when (connectionParams.forwardingType) {
            ForwardingType.LocalAgent -> {
                try {
                    // The getter builds a new proxy on each access; it returns null when no local
                    // agent is found, and anything it throws is caught below.
                    return this@SshAgentProxyEndPoint.sshAgentConnection
                } catch (e: Throwable) {
                    logger.warn(decodeString(536794853, 536786859, salt), e)
                    val errorMessage = e.message ?: decodeString(536794855, 536776033, salt)
                    notify(
                        msg = PlatformFrontendSplitBundle.message(
                            decodeString(536794854, -536779355, salt),
                            errorMessage
                        ),
                        type = NotificationType.INFORMATION
                    )
                    return null
                }
            }

            ForwardingType.SpecifiedKey -> {
                try {
                    // The shared connector is cleared before the key file is added, so only this
                    // request's key is offered; a new AgentProxy and SshAgentConnectionOverProxy
                    // wrap it on every request.
                    getIsolatedAgentConnector.also { connector ->
                        connector.clearKeys()
                        connector.addSshKey(File(connectionParams.resolvedKeyPath))
                    }.let { connector ->
                        SshAgentConnectionOverProxy(AgentProxy(connector))
                    }
                } catch (e: Throwable) {
                    logger.warn(decodeString(536794872, -536794600, salt), e)
                    val errorMessage = e.message ?: decodeString(536794874, 536779687, salt)
                    notify(
                        msg = PlatformFrontendSplitBundle.message(
                            decodeString(536794873, -536776989, salt),
                            errorMessage
                        ),
                        type = NotificationType.INFORMATION
                    )
                    return null
                }
            }
        }
    }

    private fun notify(
        msg: @NlsContexts.NotificationContent
        String, type: NotificationType
    ) {
        // Group id and title come from decodeString; notify(null) posts the notification without a
        // project, so it is not tied to any project window.
        Notification(
            decodeString(-1650602224, 1650595863, 123508723926363L.toInt()),
            PlatformFrontendSplitBundle.message(decodeString(-1650602217, 1650591055, 123508723926363L.toInt())),
            msg,
            type
        ).notify(null)
    }

    /**
     * Computed on every access with no caching; the service's factory supplies the connector plus
     * a source name that is used only in the trace line.
     */
    private val sshAgentConnection: SshAgentConnection?
        get() {
            val salt = 22597001023352L.toInt()
            val unhandledIdeaAskPassReference = IsolatedSshAgentConnector.invokePriorToCollectingUnhandledIdeaAskpass()
            return SshConnectionService.getInstance().agentProxyConnectorFactory.get()?.let {
                (connector, sourceName) ->
                if (unhandledIdeaAskPassReference != null) {
                    if (logger.isTraceEnabled) logger.trace(decodeString(1178076449, 1178086473, salt) + sourceName)
                }
                SshAgentConnectionOverProxy(AgentProxy(connector))
            }
                ?: run {
                    // No local connector is available: this path logs at debug level, informs the
                    // user with a notification and returns null.
                    if (unhandledIdeaAskPassReference == null) return null
                    if (logger.isDebugEnabled) logger.debug(decodeString(1178076450, -1178102162, salt), null)
                    notify(
                        PlatformFrontendSplitBundle.message(decodeString(1178076451, 1178106796, salt)),
                        NotificationType.INFORMATION
                    )
                    null
                }
        }

    /**
     * Decides whether remembered parameters can be used without asking; LocalAgent parameters pass
     * with no checks, while SpecifiedKey parameters need a key path that is not blank and exists.
     */
    private fun isConnectionParametersValid(connectionParams: ConnectionParams): Boolean {
        val salt = 78090834447811L.toInt()
        val unhandledIdeaAskPassReference = IsolatedSshAgentConnector.invokePriorToCollectingUnhandledIdeaAskpass()
        if (unhandledIdeaAskPassReference != null) {
            if (logger.isTraceEnabled) logger.trace(decodeString(-260929650, 260903102, salt) + connectionParams)
        }
        if (unhandledIdeaAskPassReference == null) return logger.isTraceEnabled
        if (connectionParams.forwardingType == ForwardingType.SpecifiedKey) {
            // A non-blank filePath takes priority; for example, filePath "  " becomes null here,
            // so autodetectedKeyPath is checked instead.
            val keyPath = connectionParams.filePath.nullize(nullizeSpaces = true) ?: connectionParams.autodetectedKeyPath
            if (keyPath.isNullOrBlank()) {
                if (logger.isTraceEnabled) logger.trace(decodeString(-260929651, -260915654, salt) + connectionParams)
                return false
            }
            // Only existence is checked; a missing file makes the caller fall back to the consent
            // dialog.
            if (Path.of(keyPath).notExists()) {
                if (logger.isTraceEnabled) logger.trace(decodeString(-260929661, 260900025, salt) + keyPath)
                return false
            }
        }
        if (logger.isTraceEnabled) logger.trace(decodeString(-260929662, -260920944, salt))
        return true
    }
}
