package com.jetbrains.thinclient.sshAgentProxy

import com.intellij.notification.Notification
import com.intellij.notification.NotificationType
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.debug
import com.intellij.openapi.diagnostic.trace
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
import com.jetbrains.codeWithMe.model.SignRequestResult
import com.jetbrains.codeWithMe.model.SshAgentProxyModel
import com.jetbrains.codeWithMe.model.SshRequesterProcessInfo
import com.jetbrains.codeWithMe.model.sshAgentProxyModel
import com.jetbrains.rd.framework.createBackgroundScheduler
import com.jetbrains.rd.framework.impl.RdTask
import com.jetbrains.rd.platform.codeWithMe.session.SessionContext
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
 * Manages SSH agent forwarding by setting up an endpoint to handle SSH agent requests.
 * This class is responsible for:
 * - Creating and configuring SSH agent connections.
 * - Handling SSH agent forwarding callbacks.
 * - Managing user authentication dialogs.
 */
internal class SshAgentProxyEndPoint(private val coroutineScope: CoroutineScope) : ClientSessionListener {
  companion object {
    private val encryptedStrings: Array<String?> = unpackStrings()
    private val decryptedStrings = arrayOfNulls<String>(43)
    private val logger = Logger.getInstance(SshAgentProxyEndPoint::class.java)
    private val notificationGroupId = decryptString(-746557873, 746576683, 53601938429022L.toInt())
    private val unknownError = decryptString(-746557876, 746553927, 53601938429022L.toInt())

    // The packed data consists of length-prefixed segments; the first segment is 14 chars long.
    // Each of the two blocks is xor-decoded with its own key.
    private fun unpackStrings(): Array<String?> {
      val strings = arrayOfNulls<String>(43)
      var count = 0
      for ((packed, blockKey) in listOf("" to 104, "" to 90)) {
        var length = 14
        var position = -1
        while (true) {
          position++
          val chars = packed.substring(position, position + length).toCharArray()
          var i = 0
          do {
            val mask = when (i % 7) {
              0 -> 71
              1 -> 120
              2 -> 119
              3 -> 60
              4 -> 40
              5 -> 87
              else -> 13
            }
            chars[i] = (chars[i].code xor (blockKey xor mask)).toChar()
            i++
          } while (i < chars.size)
          strings[count++] = String(chars).intern()
          position += length
          if (position >= packed.length) break
          length = packed[position].code
        }
      }
      return strings
    }

    // Decodes a table entry on first use and caches the result.
    private fun decryptString(index: Int, key: Int, seed: Int): String {
      val slot = (index xor seed xor 0xffffba38.toInt()) and 0xffff
      if (decryptedStrings[slot] == null) {
        val chars = encryptedStrings[slot]!!.toCharArray()
        val shift = when (chars[0].code and 0xff) {
          0 -> 114
          1 -> 103
          2 -> 122
          3 -> 13
          4 -> 115
          5 -> 203
          6 -> 10
          7 -> 89
          8 -> 78
          9 -> 162
          10 -> 62
          11 -> 2
          12 -> 105
          13 -> 69
          14 -> 132
          15 -> 170
          16 -> 102
          17 -> 228
          18 -> 172
          19 -> 213
          20 -> 184
          21 -> 174
          22 -> 193
          23 -> 245
          24 -> 168
          25 -> 152
          26 -> 108
          27 -> 253
          28 -> 185
          29 -> 99
          30 -> 90
          31 -> 91
          32 -> 135
          33 -> 254
          34 -> 219
          35 -> 113
          36 -> 5
          37 -> 244
          38 -> 225
          39 -> 61
          40 -> 159
          41 -> 176
          42 -> 127
          43 -> 24
          44 -> 47
          45 -> 17
          46 -> 63
          47 -> 12
          48 -> 239
          49 -> 112
          50 -> 145
          51 -> 233
          52 -> 92
          53 -> 79
          54 -> 197
          55 -> 55
          56 -> 110
          57 -> 117
          58 -> 173
          59 -> 175
          60 -> 121
          61 -> 52
          62 -> 6
          63 -> 93
          64 -> 8
          65 -> 58
          66 -> 31
          67 -> 141
          68 -> 246
          69 -> 38
          70 -> 57
          71 -> 183
          72 -> 125
          73 -> 75
          74 -> 207
          75 -> 222
          76 -> 242
          77 -> 36
          78 -> 65
          79 -> 236
          80 -> 194
          81 -> 14
          82 -> 237
          83 -> 142
          84 -> 128
          85 -> 20
          86 -> 21
          87 -> 227
          88 -> 44
          89 -> 250
          90 -> 201
          91 -> 241
          92 -> 212
          93 -> 208
          94 -> 42
          95 -> 235
          96 -> 64
          97 -> 243
          98 -> 234
          99 -> 101
          100 -> 247
          101 -> 1
          102 -> 60
          103 -> 149
          104 -> 210
          105 -> 191
          106 -> 4
          107 -> 88
          108 -> 218
          109 -> 205
          110 -> 19
          111 -> 223
          112 -> 77
          113 -> 188
          114 -> 232
          115 -> 169
          116 -> 37
          117 -> 83
          118 -> 0
          119 -> 158
          120 -> 180
          121 -> 96
          122 -> 23
          123 -> 34
          124 -> 116
          125 -> 143
          126 -> 179
          127 -> 50
          128 -> 43
          129 -> 98
          130 -> 164
          131 -> 165
          132 -> 211
          133 -> 46
          134 -> 49
          135 -> 81
          136 -> 26
          137 -> 181
          138 -> 87
          139 -> 66
          140 -> 33
          141 -> 204
          142 -> 16
          143 -> 35
          144 -> 209
          145 -> 97
          146 -> 171
          147 -> 177
          148 -> 56
          149 -> 148
          150 -> 94
          151 -> 214
          152 -> 86
          153 -> 22
          154 -> 54
          155 -> 206
          156 -> 192
          157 -> 45
          158 -> 85
          159 -> 100
          160 -> 126
          161 -> 131
          162 -> 157
          163 -> 40
          164 -> 154
          165 -> 195
          166 -> 73
          167 -> 136
          168 -> 202
          169 -> 151
          170 -> 248
          171 -> 190
          172 -> 230
          173 -> 51
          174 -> 27
          175 -> 231
          176 -> 240
          177 -> 80
          178 -> 109
          179 -> 106
          180 -> 255
          181 -> 166
          182 -> 129
          183 -> 41
          184 -> 9
          185 -> 249
          186 -> 220
          187 -> 130
          188 -> 95
          189 -> 123
          190 -> 84
          191 -> 221
          192 -> 200
          193 -> 30
          194 -> 178
          195 -> 238
          196 -> 150
          197 -> 156
          198 -> 7
          199 -> 215
          200 -> 224
          201 -> 199
          202 -> 59
          203 -> 196
          204 -> 186
          205 -> 28
          206 -> 119
          207 -> 32
          208 -> 226
          209 -> 252
          210 -> 167
          211 -> 53
          212 -> 139
          213 -> 146
          214 -> 182
          215 -> 120
          216 -> 144
          217 -> 133
          218 -> 82
          219 -> 161
          220 -> 160
          221 -> 71
          222 -> 118
          223 -> 216
          224 -> 39
          225 -> 29
          226 -> 104
          227 -> 48
          228 -> 137
          229 -> 153
          230 -> 251
          231 -> 229
          232 -> 155
          233 -> 217
          234 -> 70
          235 -> 25
          236 -> 72
          237 -> 68
          238 -> 11
          239 -> 147
          240 -> 187
          241 -> 124
          242 -> 198
          243 -> 163
          244 -> 76
          245 -> 134
          246 -> 18
          247 -> 3
          248 -> 107
          249 -> 74
          250 -> 189
          251 -> 111
          252 -> 140
          253 -> 138
          254 -> 67
          else -> 15
        }
        val mixed = key xor seed
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
          }
          else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        decryptedStrings[slot] = String(chars).intern()
      }
      return decryptedStrings[slot]!!
    }
  }

  private val getIsolatedAgentConnector by lazy {
    val askPassService = IsolatedSshAgentConnector.createIdeaAskPassSupport()
    IsolatedSshAgentConnector.createConnector(askPassService) {
      MsysSshAgentBinariesLocator.msysSshAgentDirectory.toFile()
    }
  }

  private fun getSshAgentConnection(): SshAgentConnection? {
    val seed = 139487272924117L.toInt()
    val connectorPair = SshConnectionService.getInstance().agentProxyConnectorFactory.get()
    if (connectorPair != null) {
      logger.trace { decryptString(379971930 - 8046, 379971930 - 1584, seed) + connectorPair.second }
      return SshAgentConnectionOverProxy(AgentProxy(connectorPair.first))
    }
    logger.debug { decryptString(379971930 - 8043, -379971930 + 10814, seed) }
    notify(
      PlatformFrontendSplitBundle.message(decryptString(379971930 - 8044, -379971930 + 11733, seed)),
      NotificationType.INFORMATION
    )
    return null
  }

  override fun appSessionInitialized(lifetime: Lifetime, session: ClientAppSession) {
    val scheduler = createBackgroundScheduler(lifetime, javaClass.name)
    val model = session.protocol.sshAgentProxyModel
    model.initCallbacks(scheduler)
    // initialize the property according to the current value of the settings
    model.enabled.set(SshAgentForwardingSettings.instance.forwardingEnabled)
    application.messageBus.connect(lifetime.createNestedDisposable()).subscribe<SshAgentForwardingSettingsListener>(
      SshAgentForwardingSettingsListener.TOPIC,
      SshAgentProxyEndPointAppSessionInitializedClosure(model))
  }

  private fun SshAgentProxyModel.initCallbacks(scheduler: IScheduler) {
    requestIdentities.set(null, scheduler) { lifetime: Lifetime, req: RequestIdentitiesArg ->
      val seed = 88247617991469L.toInt()
      logger.trace { decryptString(1075036140 - 14052, 1075036140 + 15722, seed) }
      val connection =
        configureConnectionWithUserNotification(
          operationComment = decryptString(1075036140 - 14049, -1075036140 - 6886, seed),
          requesterProcess = req.requesterProcess
        ) ?: return@set RdTask.fromResult(emptyList())
      try {
        RdTask.fromResult(connection.requestIdentities(req))
      }
      catch (e: Throwable) {
        notify(
          PlatformFrontendSplitBundle.message(
            decryptString(1075036140 - 14050, 1075036140 + 2901, seed),
            e.message ?: decryptString(1075036140 - 14053, -1075036140 + 14663, seed)
          ), NotificationType.WARNING
        )
        logger.warn(decryptString(1075036140 - 14007, 1075036140 - 3153, seed), e)
        RdTask.fromResult(emptyList())
      }
    }
    signRequest.set(null, scheduler) { lifetime: Lifetime, arg: SignRequestArg ->
      val seed = 59327507787570L.toInt()
      logger.trace { decryptString(-1124449530 - 60893, -1124580600 + 56238, seed) + arg }
      val connection =
        configureConnectionWithUserNotification(
          operationComment = decryptString(-1124449530 - 60888, 1124580600 - 63788, seed),
          requesterProcess = arg.requesterProcess
        ) ?: return@set RdTask.fromResult(FailureSignRequestResult())
      try {
        val result: SignRequestResult = connection.sign(arg)
        logger.trace { decryptString(-1124449530 - 60887, -1124449530 - 56034, seed) }
        RdTask.fromResult(result)
      }
      catch (e: Throwable) {
        notify(
          PlatformFrontendSplitBundle.message(
            decryptString(-1124449530 - 60890, -1124580600 + 58448, seed),
            e.message ?: decryptString(-1124449530 - 60910, 1124449530 + 59466, seed)
          ), NotificationType.WARNING
        )
        logger.warn(decryptString(-1124449530 - 60889, -1124449530 - 50218, seed), e)
        RdTask.fromResult(FailureSignRequestResult())
      }
    }
  }

  private fun configureConnectionWithUserNotification(operationComment: String, requesterProcess: SshRequesterProcessInfo): SshAgentConnection? {
    val seed = 20123254540178L.toInt()
    val settings = SshAgentForwardingSettings.instance

    // The user disables ssh agent forwarding for all agent forwarding requests
    if (!settings.forwardingEnabled) {
      logger.trace { decryptString(-1332719760 - 20931, -1332719760 - 52678, seed) }
      return null
    }

    var userAccepted = false

    // only traced, the request goes on
    if (SessionContext.Companion.getInstance().getCurrentSession() == null) {
      logger.trace { decryptString(-1332719760 - 20942, -1332719760 - 28470, seed) }
    }

    val currentState = settings.lastDialogAuthState ?: AuthDialogState()

    val currentSessionConnectionParams = settings.connectionParams
    val connectionParams = if (currentSessionConnectionParams != null && isConnectionParametersValid(currentSessionConnectionParams)) {
      logger.trace { decryptString(-1332719760 - 20941, 1332719760 + 34999, seed) + currentSessionConnectionParams }
      currentSessionConnectionParams
    }
    else {
      logger.trace { decryptString(-1332719760 - 20944, 1332719760 + 22952, seed) }
      application.invokeAndWait {
        val dialog = SshAuthRequestDialog(coroutineScope, currentState, requesterProcess)
        userAccepted = DialogWrapper.OK_EXIT_CODE == dialog.show()
        if (userAccepted) {
          dialog.applyChangesToState()
        }
      }
      if (!userAccepted) {
        logger.debug { "$operationComment${decryptString(-1332719760 - 20943, -1332719760 - 30361, seed)}" }
        return null
      }

      settings.lastDialogAuthState = currentState

      val result: ConnectionParams = when (currentState.accessType) {
        ProvideAccessType.AllowForSession -> {
          settings.currentSessionParams = currentState.connectionParams
          currentState.connectionParams
        }
        ProvideAccessType.AllowForThisRequest -> {
          logger.trace { decryptString(-1332719760 - 20938, -1332719760 - 46883, seed) }
          currentState.connectionParams
        }
      }

      result
    }

    return createConnectionFromParams(connectionParams)
  }

  private fun createConnectionFromParams(connectionParams: ConnectionParams): SshAgentConnection? {
    val seed = 27709198087999L.toInt()
    return when (connectionParams.forwardingType) {
      ForwardingType.LocalAgent -> try {
        getSshAgentConnection() ?: return null
      }
      catch (e: Throwable) {
        logger.warn(decryptString(1930923240 - 32734, 1930923240 - 5602, seed), e)
        notify(
          PlatformFrontendSplitBundle.message(
            decryptString(1930923240 - 32735, -1930923240 + 26821, seed),
            e.message ?: decryptString(1930923240 - 32736, 1930923240 - 22420, seed)
          ), NotificationType.INFORMATION
        )
        return null
      }
      ForwardingType.SpecifiedKey -> try {
        val connector = getIsolatedAgentConnector
        connector.clearKeys()
        connector.addSshKey(File(connectionParams.resolvedKeyPath))

        SshAgentConnectionOverProxy(AgentProxy(connector))
      }
      catch (e: Throwable) {
        logger.warn(decryptString(1930923240 - 32721, -1930923240 + 24161, seed), e)
        notify(
          PlatformFrontendSplitBundle.message(
            decryptString(1930923240 - 32722, -1930923240 + 8413, seed),
            e.message ?: decryptString(1930923240 - 32723, -1930923240 + 35377, seed)
          ), NotificationType.INFORMATION
        )
        return null
      }
    }
  }

  private fun notify(message: @NlsContexts.NotificationContent String, notificationType: NotificationType) {
    val seed = 110673293607368L.toInt()
    Notification(
      decryptString(-576314790 - 26231, -576314790 - 29041, seed),
      PlatformFrontendSplitBundle.message(decryptString(-576314790 - 26230, -576314790 - 28728, seed)),
      message,
      notificationType
    ).notify(null)
  }

  private fun isConnectionParametersValid(connectionParams: ConnectionParams): Boolean {
    val seed = 3889308390928L.toInt()
    logger.trace { decryptString(1931971800 + 24421, 1931971800 + 23513, seed) + connectionParams }
    if (connectionParams.forwardingType == ForwardingType.SpecifiedKey) {
      val keyPath = connectionParams.filePath.nullize(true) ?: connectionParams.autodetectedKeyPath
      if (keyPath.isNullOrBlank()) {
        logger.trace { decryptString(1931971800 + 24422, 1931971800 + 1441, seed) + connectionParams }
        return false
      }
      val nioPath = Path.of(keyPath)

      if (nioPath.notExists()) {
        logger.trace { decryptString(1931971800 + 24408, 1931971800 + 2637, seed) + keyPath }
        return false
      }
    }
    logger.trace { decryptString(1931971800 + 24409, -1931971800 - 4153, seed) }
    return true
  }
}
