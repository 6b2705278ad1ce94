/*
 * Starts the thin client from a launch URL passed as the second argument, both on first start and
 * when another command line reaches the running instance. premain reads a new-UI flag from the URL
 * fragment and may override the new-UI setting for the session, leaving a flag that
 * connectAndOpenProject acts on later. connectAndOpenProject records the URL, lets registered
 * argument consumers take their arguments, checks the new-UI flag against open projects, settles
 * the user name and passes a ConnectRequest to ThinClientConnector. Log texts and parameter names
 * come from a companion string table that is decoded on demand and cached per slot.
 */
package com.jetbrains.thinclient.starter

import com.intellij.featureStatistics.fusCollectors.LifecycleUsageTriggerCollector
import com.intellij.ide.AppLifecycleListener
import com.intellij.ide.CliResult
import com.intellij.idea.IdeStarter
import com.intellij.openapi.application.Application
import com.intellij.openapi.application.EDT
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.application.asContextElement
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.project.ProjectManager
import com.intellij.platform.diagnostic.telemetry.impl.span
import com.intellij.remoteDev.util.LocalUserSettings
import com.intellij.ui.ExperimentalUI
import com.intellij.ui.NewUiValue
import com.intellij.util.Restarter
import com.intellij.util.SystemProperties
import com.intellij.util.fragmentParameters
import com.jetbrains.rd.platform.codeWithMe.R.R.D
import com.jetbrains.rd.platform.codeWithMe.R.R.q
import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import com.jetbrains.thinclient.core.LaunchUrlState
import com.jetbrains.thinclient.core.ThinClientConnector
import com.jetbrains.thinclient.core.ThinClientExitReason
import com.jetbrains.thinclient.core.connect.ConnectRequest
import com.jetbrains.thinclient.core.connect.JoinSession
import com.jetbrains.thinclient.core.connect.LaunchedInOtherProcess
import com.jetbrains.thinclient.core.connect.ResumeSession
import com.jetbrains.thinclient.core.connect.StartSession
import com.jetbrains.thinclient.core.lifetime.ThinClientLifetime

import java.net.URI

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The needsToStoreNewUiInStart field links the steps: it is set in premain and read in
 * connectAndOpenProject, so the override is only stored if premain ran first on the same instance.
 */
abstract class ThinClientStarterBase : IdeStarter() {
    companion object {
        // Encoded string table and cache of the strings already decoded from it
        private val encodedStrings: Array<String?> = loadEncodedStrings()
        /**
         * Holds one entry per table slot, so any slot computed by decryptString must be below 32
         * or the array access throws.
         */
        private val decodedStrings: Array<String?> = arrayOfNulls(32)

        @JvmField
        val THIN_CLIENT_COMMAND: String = decryptString(2122375313, -2122375043, 60565506455249L.toInt())

        private val logger: Logger = Logger.getInstance(ThinClientStarterBase::class.java)

        // Splits the packed blobs into length-prefixed chunks and decodes each one
        private fun loadEncodedStrings(): Array<String?> {
            // The first chunk's length and key are preset; each later chunk's length is read from
            // the character just before it.
            val strings = arrayOfNulls<String>(32)
            var count = 0
            var blob = ""
            var blobLength = blob.length
            var chunkLength = 42
            var chunkKey = 78
            var position = -1
            var inFirstBlob = true
            while (true) {
                // Steps over the length character; on the first pass this moves the position from
                // -1 to 0, where the first chunk starts.
                position++
                strings[count++] = decodeChunk(blob.substring(position, position + chunkLength), chunkKey)
                position += chunkLength
                // If more of the blob remains, the character at the current position is the next
                // chunk's length prefix.
                if (position < blobLength) {
                    chunkLength = blob[position].code
                    continue
                }
                // The second blob ends the loop; finishing the first only switches to the second
                // one, which has its own first length and key.
                if (!inFirstBlob) {
                    return strings
                }
                inFirstBlob = false
                blob = ""
                blobLength = blob.length
                chunkLength = 16
                chunkKey = 64
                position = -1
            }
        }

        /**
         * Each character is XORed with chunkKey XOR a mask chosen by its position modulo 7; for
         * example index 8 gives 8 % 7 = 1, mask 90, and with chunkKey 78 the character is XORed
         * with 78 xor 90 = 20.
         */
        private fun decodeChunk(chunk: String, chunkKey: Int): String {
            val chars = chunk.toCharArray()
            var index = 0
            do {
                val mask = when (index % 7) {
                    0 -> 75
                    1 -> 90
                    2 -> 105
                    3 -> 86
                    4 -> 10
                    5 -> 68
                    else -> 60
                }
                chars[index] = (chars[index].code xor (chunkKey xor mask)).toChar()
                index++
            } while (index < chars.size)
            // intern returns the pooled instance, so equal decoded strings share one object.
            return String(chars).intern()
        }

        // Decodes an entry of the string table once and caches the result
        private fun decryptString(index: Int, seed: Int, key: Int): String {
            val slot = (index xor key xor 0xffff965f.toInt()) and 0xffff
            // A slot is decoded on its first request only; later calls return the cached string.
            if (decodedStrings[slot] == null) {
                val chars = encodedStrings[slot]!!.toCharArray()
                // The encoded first character's low byte selects a base value from this 256-entry
                // table, and that base is subtracted from both starting keys.
                val base = when (chars[0].code and 0xff) {
                    0 -> 204; 1 -> 79; 2 -> 19; 3 -> 87; 4 -> 180; 5 -> 210; 6 -> 24; 7 -> 250
                    8 -> 108; 9 -> 99; 10 -> 53; 11 -> 85; 12 -> 116; 13 -> 197; 14 -> 219; 15 -> 179
                    16 -> 190; 17 -> 75; 18 -> 149; 19 -> 230; 20 -> 111; 21 -> 0; 22 -> 18; 23 -> 27
                    24 -> 144; 25 -> 77; 26 -> 224; 27 -> 6; 28 -> 123; 29 -> 10; 30 -> 142; 31 -> 129
                    32 -> 216; 33 -> 30; 34 -> 249; 35 -> 205; 36 -> 228; 37 -> 247; 38 -> 114; 39 -> 157
                    40 -> 148; 41 -> 223; 42 -> 176; 43 -> 15; 44 -> 253; 45 -> 239; 46 -> 80; 47 -> 47
                    48 -> 194; 49 -> 155; 50 -> 20; 51 -> 158; 52 -> 166; 53 -> 201; 54 -> 54; 55 -> 124
                    56 -> 171; 57 -> 48; 58 -> 101; 59 -> 110; 60 -> 150; 61 -> 59; 62 -> 39; 63 -> 192
                    64 -> 36; 65 -> 127; 66 -> 162; 67 -> 122; 68 -> 56; 69 -> 29; 70 -> 222; 71 -> 208
                    72 -> 102; 73 -> 160; 74 -> 246; 75 -> 202; 76 -> 221; 77 -> 103; 78 -> 46; 79 -> 151
                    80 -> 117; 81 -> 159; 82 -> 2; 83 -> 90; 84 -> 187; 85 -> 62; 86 -> 98; 87 -> 226
                    88 -> 5; 89 -> 211; 90 -> 95; 91 -> 154; 92 -> 26; 93 -> 218; 94 -> 22; 95 -> 209
                    96 -> 177; 97 -> 23; 98 -> 51; 99 -> 94; 100 -> 14; 101 -> 138; 102 -> 169; 103 -> 185
                    104 -> 58; 105 -> 165; 106 -> 141; 107 -> 182; 108 -> 146; 109 -> 67; 110 -> 248; 111 -> 45
                    112 -> 60; 113 -> 212; 114 -> 189; 115 -> 82; 116 -> 1; 117 -> 93; 118 -> 38; 119 -> 81
                    120 -> 11; 121 -> 9; 122 -> 128; 123 -> 251; 124 -> 119; 125 -> 181; 126 -> 134; 127 -> 188
                    128 -> 40; 129 -> 120; 130 -> 66; 131 -> 153; 132 -> 200; 133 -> 133; 134 -> 217; 135 -> 236
                    136 -> 237; 137 -> 57; 138 -> 12; 139 -> 199; 140 -> 174; 141 -> 167; 142 -> 68; 143 -> 183
                    144 -> 241; 145 -> 213; 146 -> 147; 147 -> 255; 148 -> 73; 149 -> 191; 150 -> 186; 151 -> 106
                    152 -> 118; 153 -> 112; 154 -> 3; 155 -> 86; 156 -> 32; 157 -> 78; 158 -> 245; 159 -> 193
                    160 -> 69; 161 -> 254; 162 -> 16; 163 -> 143; 164 -> 168; 165 -> 175; 166 -> 139; 167 -> 63
                    168 -> 64; 169 -> 83; 170 -> 203; 171 -> 25; 172 -> 238; 173 -> 96; 174 -> 145; 175 -> 240
                    176 -> 55; 177 -> 235; 178 -> 88; 179 -> 196; 180 -> 198; 181 -> 132; 182 -> 206; 183 -> 100
                    184 -> 136; 185 -> 229; 186 -> 4; 187 -> 31; 188 -> 115; 189 -> 163; 190 -> 207; 191 -> 220
                    192 -> 33; 193 -> 7; 194 -> 244; 195 -> 91; 196 -> 35; 197 -> 125; 198 -> 92; 199 -> 137
                    200 -> 89; 201 -> 234; 202 -> 8; 203 -> 121; 204 -> 243; 205 -> 242; 206 -> 231; 207 -> 126
                    208 -> 70; 209 -> 152; 210 -> 170; 211 -> 135; 212 -> 109; 213 -> 164; 214 -> 113; 215 -> 161
                    216 -> 28; 217 -> 156; 218 -> 214; 219 -> 225; 220 -> 233; 221 -> 107; 222 -> 173; 223 -> 21
                    224 -> 13; 225 -> 65; 226 -> 76; 227 -> 43; 228 -> 184; 229 -> 172; 230 -> 252; 231 -> 61
                    232 -> 72; 233 -> 42; 234 -> 50; 235 -> 84; 236 -> 195; 237 -> 17; 238 -> 104; 239 -> 41
                    240 -> 49; 241 -> 232; 242 -> 227; 243 -> 131; 244 -> 178; 245 -> 130; 246 -> 52; 247 -> 215
                    248 -> 71; 249 -> 44; 250 -> 37; 251 -> 140; 252 -> 74; 253 -> 34; 254 -> 105
                    else -> 97
                }
                // The low byte of seed XOR key starts the key for even positions and the next byte
                // the key for odd positions, each minus base and wrapped into 0..255; a byte of 10
                // with base 20 gives -10 + 256 = 246.
                val mixed = seed xor key
                var evenKey = (mixed and 0xff) - base
                if (evenKey < 0) {
                    evenKey += 256
                }
                var oddKey = ((mixed and 0xffff) ushr 8) - base
                if (oddKey < 0) {
                    oddKey += 256
                }
                // Even and odd positions keep separate running keys, so each decoded character
                // depends on the characters decoded before it at the same parity.
                for (i in chars.indices) {
                    if (i % 2 == 0) {
                        chars[i] = (chars[i].code xor evenKey).toChar()
                        // Rotates the 8-bit key right by 3, mixes in the character just decoded
                        // and masks back to one byte.
                        evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
                    }
                    else {
                        chars[i] = (chars[i].code xor oddKey).toChar()
                        oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
                    }
                }
                decodedStrings[slot] = String(chars).intern()
            }
            return decodedStrings[slot]!!
        }
    }

    /**
     * Always accepts an external command line, so each one goes to processExternalCommandLine.
     */
    override fun canProcessExternalCommandLine(): Boolean = true
    /**
     * Runs a second connection on the running instance with no async scope, then suspends until
     * the lifetime reaches a final state.
     */
    override suspend fun processExternalCommandLine(args: List<String>, currentDirectory: String?): CliResult {
        val key = 45026015638335L.toInt()
        logger.info(decryptString(-1873451680, 1873459217, key))
        connectAndOpenProject(args, null)
        // first suspends until a value that is a D or a q is emitted, skipping every other state.
        val lifetimeFinalState = ThinClientLifetime.getInstance().model.finalState.first { it is D || it is q }
        logger.info(decryptString(-1873451679, 1873461975, key))

        return when (lifetimeFinalState) {
            is D -> CliResult.OK
            is q -> {
                // The CLI result is built from two R() calls on the final state.
                CliResult(lifetimeFinalState.R(), lifetimeFinalState.R())
            }

            else -> error(decryptString(-1873451677, -1873477406, key) + lifetimeFinalState)
        }

    }

    /**
     * args[1] must be the launch URL; with fewer than two arguments this throws before anything is
     * changed.
     */
    override fun premain(args: List<String>) {
        val key = 38400081131120L.toInt()
        val urlString = args[1]
        val hasNewUiParameterInUrl =
            URI(urlString).fragmentParameters[decryptString(1221484585, 1221470863, key)]
                ?.toBoolean()
        // Nothing changes when the fragment has no such parameter or its value already matches the
        // current UI; toBoolean yields true only for "true", ignoring case, so any other value
        // means false.
        if (hasNewUiParameterInUrl == null || hasNewUiParameterInUrl == ExperimentalUI.isNewUI()) {
            return
        }
        //we override new UI for duration of cwm session
        logger.info(decryptString(1221484584, 1221489047, key) + hasNewUiParameterInUrl)
        NewUiValue.overrideNewUiForOneRemDevSession(hasNewUiParameterInUrl)
        // Lets connectAndOpenProject store the override later on the EDT.
        needsToStoreNewUiInStart = true
    }

    /**
     * Written only by premain and read only by connectAndOpenProject.
     */
    var needsToStoreNewUiInStart = false

    override suspend fun start(args: List<String>) {
        val key = 57256891001768L.toInt()
        logger.info(decryptString(-681984513, 681992657, key))

        // Registers the arguments with Restarter before the base start runs; the two log calls
        // bracket the whole start.
        Restarter.setMainAppArgs(args)

        super.start(args)

        logger.info(decryptString(-681984514, 681997456, key))
    }

    /**
     * Raises appFrameCreated inside a telemetry span, records the IDE start, then connects using
     * cs as the async scope for argument consumers.
     */
    protected suspend open fun openProjectIfNeeded(
        args: List<String>,
        app: Application,
        cs: CoroutineScope,
        publisher: AppLifecycleListener,
    ) {
        val key = 45962381321383L.toInt()
        span(decryptString(-1936264461, -1936271821, key)) {
            publisher.appFrameCreated(args)
        }

        // In a headless environment the start is recorded inline; otherwise it runs in a coroutine
        // launched on cs, so it does not delay connecting.
        if (app.isHeadlessEnvironment) {
            LifecycleUsageTriggerCollector.onIdeStart()
        }
        else {
            cs.launch {
                LifecycleUsageTriggerCollector.onIdeStart()
            }
        }

        connectAndOpenProject(args, cs)
    }

    /**
     * Every consumer extension is offered every original argument; loops run over args while
     * removals go to the copy, so removing a consumed argument never disturbs the iteration.
     */
    private fun runArgConsumers(
        args: List<String>,
        cs: CoroutineScope?,
    ): MutableList<String> {
        val mutableArgs = args.toMutableList()
        for (arg in args) {
            ThinClientStarterArgConsumer.EP.forEachExtensionSafe {
                consumeMatchingArg(arg,
                    cs,
                    mutableArgs,
                    it)
            }
        }
        return mutableArgs
    }

    /**
     * Order matters: the URL is set before consumers run, the lifetime URI before connecting, and
     * the user name is read from the list left after consumers removed their arguments.
     */
    suspend internal fun connectAndOpenProject(args: List<String>, asyncCoroutineScope: CoroutineScope?) {
        val key = 38627929850446L.toInt()
        val urlString = args[1]
        LaunchUrlState.setUrl(urlString)
        val argsCopy = runArgConsumers(args, asyncCoroutineScope)
        ThinClientLifetime.setUri(URI.create(urlString))
        if (needsToStoreNewUiInStart) {
            // Stores the new-UI override premain applied, on the EDT with any modality, before any
            // connection is attempted.
            withContext(Dispatchers.EDT + ModalityState.any().asContextElement(),
                ThinClientStarterBaseConnectAndOpenProjectClosure2(this))
        }
        // The user name is the third remaining argument, otherwise the stored setting; if a
        // consumer removed an earlier argument, the next one moves into position 2.
        var username = argsCopy.getOrNull(2) ?: LocalUserSettings.userName

        val isNewUIFromUrl = URI(urlString).fragmentParameters[decryptString(1005982751, -1006000120, key)]
            ?.toBoolean()
        // With a project already open and a different UI requested, the session ends with
        // TWO_CLIENTS_DIFFERENT_NEW_UI and returns before commit and connect; with no open project
        // a mismatch is only logged.
        if (isNewUIFromUrl != null) {
            if (ProjectManager.getInstance().openProjects.firstOrNull() != null &&
                isNewUIFromUrl != ExperimentalUI.isNewUI()
            ) {
                ThinClientLifetime.finishWith(q(ThinClientExitReason.TWO_CLIENTS_DIFFERENT_NEW_UI.code,
                    PlatformFrontendSplitBundle.message(decryptString(1005982721, -1005984096, key))))
                return
            }
            if (isNewUIFromUrl != ExperimentalUI.isNewUI()) {
                logger.info(decryptString(1005982720, -1005983858, key) + isNewUIFromUrl +
                            decryptString(1005982723, 1005988348, key) + ExperimentalUI.isNewUI() +
                            decryptString(1005982722, 1005994689, key))
            }
        }

        // A user name matching either prefix checked by isUsernameFromCommandLineBug is replaced
        // by the system user name, and the stored setting is corrected too when it matches as
        // well.
        if (isUsernameFromCommandLineBug(username)) {
            username = SystemProperties.getUserName()
            if (isUsernameFromCommandLineBug(LocalUserSettings.userName)) {
                LocalUserSettings.userName = SystemProperties.getUserName()
            }
        }
        // Reached only when the new-UI check did not end the session early.
        LaunchUrlState.commit()

        val request = ConnectRequest(username, URI.create(urlString))
        // Start, join and resume states proceed with the connection; LaunchedInOtherProcess logs
        // an error and ends the lifetime with its own exit code.
        when (val state = ThinClientConnector.connect(request)) {
            is StartSession, is JoinSession, is ResumeSession -> {
                state.proceed()
            }

            is LaunchedInOtherProcess -> {
                logger.error(decryptString(1005982725, 1006003377, key))

                ThinClientLifetime.finishWith(q(ThinClientExitReason.LAUNCHED_IN_OTHER_PROCESS.code,
                    PlatformFrontendSplitBundle.message(decryptString(1005982724, 1005993352, key))))
            }
        }
    }

    /**
     * The prefix is a decoded string followed by the consumer's argName; arguments without it are
     * ignored.
     */
    private fun consumeMatchingArg(
        arg: String,
        cs: CoroutineScope?,
        mutableArgs: MutableList<String>,
        it: ThinClientStarterArgConsumer,
    ) {
        val key = 31943360419429L.toInt()
        val argPrefix = decryptString(-1688666067, 1688644084, key) + it.argName + ""
        val isPrefixed = arg.startsWith(argPrefix)
        if (!isPrefixed) {
            return
        }

        logger.info(decryptString(-1688666078, -1688652657, key) + it.javaClass.name +
                    decryptString(-1688666077, -1688659833, key) + arg)
        // replace removes every occurrence of the prefix, not only the leading one, and the rest
        // is trimmed before the consumer gets it with the optional scope.
        it.consume(arg.replace(argPrefix, "").trim(), cs)
        // remove drops the first equal element; it fails when that argument was already removed,
        // such as when two consumers share an argName, and that case only logs a warning.
        if (!mutableArgs.remove(arg)) {
            logger.warn(decryptString(-1688666080, 1688656322, key) + it.argName +
                        decryptString(-1688666079, -1688642523, key))
        }
    }

    /**
     * True when the name starts with either of two decoded prefixes; connectAndOpenProject checks
     * both the chosen name and the stored setting with it.
     */
    private fun isUsernameFromCommandLineBug(username: String): Boolean {
        val key = 16147111830275L.toInt()
        return username.startsWith(decryptString(1965225280, -1965224690, key)) ||
                username.startsWith(decryptString(1965225281, -1965218992, key))
    }
}
