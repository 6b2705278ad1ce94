/*
 * Starts the thin client at launch, or for a command line forwarded from another process, and
 * connects it to the link passed as the second argument. premain may switch the New UI for this
 * session before startup, and it sets a flag that connectAndOpenProject reads later. start saves
 * the arguments for a restart and runs the base startup, and openProjectIfNeeded reports the frame
 * and startup before it connects. connectAndOpenProject lets registered consumers strip their own
 * arguments, picks a user name, rejects a New UI mismatch with an open project and hands the link
 * to the connection flow. Log text, parameter names and bundle keys come from a packed table in
 * the companion, which is unpacked at class load and decoded on demand into a cache.
 */
package com.jetbrains.thinclient.starter

import com.intellij.featureStatistics.fusCollectors.LifecycleUsageTriggerCollector
import com.intellij.ide.AppLifecycleListener
import com.intellij.ide.CliResult
import com.intellij.ide.async.W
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
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import com.jetbrains.thinclient.connect.ConnectionFlow
import com.jetbrains.thinclient.connect.ErrorCode
import com.jetbrains.thinclient.connect.LaunchTracker
import com.jetbrains.thinclient.connect.result.LaunchedInOtherProcess
import com.jetbrains.thinclient.connect.state.ConnectionManager
import com.jetbrains.thinclient.link.ConnectionFlowArguments

import java.net.URI

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.jetbrains.annotations.ApiStatus

/**
 * IDE starter for the thin client, with the same connect path for its own launch and for forwarded
 * command lines.
 */
@ApiStatus.Internal
abstract class ThinClientStarterBase : IdeStarter() {
  /**
   * Set only by premain, after it has overridden the New UI value, and read by
   * connectAndOpenProject to decide whether to run the extra EDT step before connecting.
   */
  internal var needsToStoreNewUiInStart: Boolean = false

  /**
   * Returning true lets the platform send command lines from later launches to
   * processExternalCommandLine instead of starting a second instance.
   */
  override fun canProcessExternalCommandLine(): Boolean = true

  /**
   * Connects with no coroutine scope, then suspends until the connection state becomes Connected
   * or Terminated and maps that state to the result returned to the calling process.
   */
  override suspend fun processExternalCommandLine(args: List<String>, currentDirectory: String?): CliResult {
    // Long.toInt keeps only the low 32 bits; each method has its own seed, which decodeString
    // combines with the index argument to select a table slot.
    val seed = 128035537453340L.toInt()
    logger.info(decodeString(1732596327, 1732575425, seed))
    connectAndOpenProject(args, null)

    // Waits on the change stream rather than reading the state once, so the caller's result
    // matches the first final state reported after connecting starts.
    val connectionState = ConnectionManager.model.connection().state().changes().first {
      it is ConnectionStateKind.Connected || it is ConnectionStateKind.Terminated
    }

    logger.info(decodeString(1732596326, -1732588577, seed))

    // first is typed with the general state kind, so the when needs an else branch even though the
    // filter above lets only two kinds through.
    when (connectionState) {
      is ConnectionStateKind.Connected -> return CliResult.OK
      is ConnectionStateKind.Terminated -> return CliResult(connectionState.exitCode, connectionState.message)
      else -> error(decodeString(1732596324, 1732582178, seed) + connectionState)
    }
  }

  /**
   * Needs at least two arguments, and args[1] must parse as a URI or the URI constructor throws
   * URISyntaxException.
   */
  override fun premain(args: List<String>) {
    val seed = 10917256236042L.toInt()
    // Overrides the New UI value for this session when the link asks for a different one
    val experimentalUI = URI(args[1]).fragmentParameters[decodeString(550625143, -550613393, seed)]?.toBoolean() ?: return
    if (experimentalUI == ExperimentalUI.isNewUI()) return

    logger.info(decodeString(550625142, -550618881, seed) + experimentalUI)
    // The override applies before the base startup builds the UI, which is why it happens in
    // premain and not in connectAndOpenProject.
    NewUiValue.overrideNewUiForOneRemDevSession(experimentalUI)
    needsToStoreNewUiInStart = true
  }

  override suspend fun start(args: List<String>) {
    val seed = 81009695098177L.toInt()
    logger.info(decodeString(1978029618, -1978035134, seed))

    // The arguments are recorded before the base startup, so a restart triggered during or after
    // startup launches with the same link.
    Restarter.setMainAppArgs(args)
    super.start(args)

    logger.info(decodeString(1978029619, 1978036961, seed))

    // Only when W.t() returns 0 is the companion's guard array replaced by a new five-slot array
    // of nulls, which currentFlowGuards then returns.
    if (W.t() == 0) {
      installFlowGuards(arrayOfNulls(5))
    }
  }

  override suspend fun openProjectIfNeeded(
    args: List<String>,
    app: Application,
    cs: CoroutineScope,
    publisher: AppLifecycleListener,
  ) {
    val seed = 116088811101280L.toInt()
    // The frame-created notification runs inside a named tracing span so that it is timed on its
    // own.
    span(decodeString(-140062960, -140083078, seed)) {
      publisher.appFrameCreated(args)
    }

    when {
      // In a headless environment the startup event is recorded inline, because there is no UI
      // startup to keep unblocked; otherwise it is launched in the given scope.
      app.isHeadlessEnvironment -> LifecycleUsageTriggerCollector.onIdeStart()

      else -> cs.launch {
        LifecycleUsageTriggerCollector.onIdeStart()
      }
    }
    // Passes the scope on, so argument consumers can start asynchronous work that lives as long as
    // the application scope.
    connectAndOpenProject(args, cs)
  }

  /**
   * Returns a copy of args with every argument that a consumer matched removed, so later
   * positional reads such as index 2 in connectAndOpenProject see the shifted list.
   */
  private fun runArgConsumers(args: List<String>, cs: CoroutineScope?) = args.toMutableList().also { mutableArgs ->
    args.forEach { arg ->
      ThinClientStarterArgConsumer.EP.forEachExtensionSafe {
        val seed = 33735641412388L.toInt()
        // The match needs the decoded prefix, the consumer's argName and "=", so a bare argName
        // with no value never matches.
        val argPrefix = decodeString(1326702664, 1326705941, seed) + it.argName + "="
        if (!arg.startsWith(argPrefix)) return@forEachExtensionSafe

        logger.info(decodeString(1326702663, -1326709389, seed) + it::class.java.name +
                    decodeString(1326702662, 1326680626, seed) + arg)
        // replace removes every occurrence of the prefix, not only the leading one, and trim drops
        // surrounding whitespace before the value reaches the consumer.
        it.consume(arg.replace(argPrefix, "").trim(), cs)
        // remove returns false when the argument is already gone. For example, if two consumers
        // share an argName, both consume the same argument, but only the first removal succeeds
        // and the second logs this warning.
        if (!mutableArgs.remove(arg)) {
          logger.warn(decodeString(1326702661, 1326703057, seed) + it.argName +
                      decodeString(1326702660, 1326698734, seed))
        }
      }
    }
  }

  /**
   * True when the name starts with either of two decoded prefixes; connectAndOpenProject then
   * falls back to the system user name.
   */
  private fun isUsernameFromCommandLineBug(it: String): Boolean {
    val seed = 2800735071336L.toInt()
    return it.startsWith(decodeString(-416383217, 416391571, seed)) ||
           it.startsWith(decodeString(-416383218, 416403846, seed))
  }

  internal suspend fun connectAndOpenProject(
    args: List<String>,
    asyncCoroutineScope: CoroutineScope?,
  ) {
    val seed = 73257073309907L.toInt()
    // args[0] is not read here; args[1] is the link, and an optional user name is read later from
    // the filtered list.
    val link = args[1]
    LaunchTracker.instance.onLinkReceived(link)

    val mutableArgs = runArgConsumers(args, asyncCoroutineScope)

    // URI.create throws IllegalArgumentException on a malformed link, which ends the method before
    // any state is updated.
    ConnectionManager.model.setLink(URI.create(link))

    // The step runs on the EDT with any modality, so a modal dialog already showing cannot hold it
    // back.
    if (needsToStoreNewUiInStart) {
      withContext(Dispatchers.EDT + ModalityState.any().asContextElement(),
                  ThinClientStarterBaseConnectAndOpenProjectClosure2(this))
    }

    // Index 2 is read from the filtered list, so consumed arguments never shift into the user-name
    // position.
    var userName = mutableArgs.getOrNull(2) ?: LocalUserSettings.userName
    val experimentalUI = URI(link).fragmentParameters[decodeString(-2111099994, -2111083846, seed)]?.toBoolean()
    if (experimentalUI != null) {
      val project = ProjectManager.getInstance().openProjects.firstOrNull()
      // A second link that wants a different New UI value than an open project cannot share this
      // process, so the connection state is set to Terminated with its own exit code and the
      // method returns before connecting.
      if (project != null && experimentalUI != ExperimentalUI.isNewUI()) {
        ConnectionManager.model.updateState(ConnectionStateKind.Terminated(
          ErrorCode.TWO_CLIENTS_DIFFERENT_NEW_UI.exitCode(),
          PlatformFrontendSplitBundle.message(decodeString(-2111099976, 2111103808, seed))))
        return
      }
      // With no project open, a mismatch is only logged; premain may already have applied the
      // override when this process started.
      if (experimentalUI != ExperimentalUI.isNewUI()) {
        val newUI = ExperimentalUI.isNewUI()
        logger.info(decodeString(-2111099975, -2111107079, seed) + experimentalUI +
                    decodeString(-2111099974, 2111082017, seed) + newUI +
                    decodeString(-2111099973, -2111095410, seed))
      }
    }

    // The stored setting is corrected as well, so the same prefix is not picked up again on the
    // next launch.
    if (isUsernameFromCommandLineBug(userName)) {
      userName = SystemProperties.getUserName()
      if (isUsernameFromCommandLineBug(LocalUserSettings.userName)) {
        LocalUserSettings.userName = SystemProperties.getUserName()
      }
    }
    LaunchTracker.instance.onArgumentsProcessed()

    val arguments = ConnectionFlowArguments(userName, URI.create(link))
    val outcome = ConnectionFlow.instance.connect(arguments)
    // When the flow reports that the launch went to another process, the state is set to
    // Terminated instead of calling proceed, so processExternalCommandLine returns that exit code.
    if (outcome is LaunchedInOtherProcess) {
      logger.error(decodeString(-2111099972, -2111095199, seed))
      ConnectionManager.model.updateState(ConnectionStateKind.Terminated(
        ErrorCode.LAUNCHED_IN_OTHER_PROCESS.exitCode(),
        PlatformFrontendSplitBundle.message(decodeString(-2111099971, 2111099306, seed))))
      return
    }
    outcome.proceed()
  }

  companion object {
    /**
     * Starts as four null slots; installFlowGuards replaces the whole array, including with null.
     */
    private var flowGuards: Array<W?>? = arrayOfNulls(4)

    /**
     * encodedStrings and decodedStrings must be declared before THIN_CLIENT_COMMAND, because its
     * initializer calls decodeString during companion initialization and would otherwise find both
     * arrays still null.
     */
    private val encodedStrings: Array<String?> = unpackStrings()
    private val decodedStrings = arrayOfNulls<String>(32)

    @JvmField
    val THIN_CLIENT_COMMAND: String = decodeString(1214801042, -1214786427, 132996742494198L.toInt())

    private val logger = Logger.getInstance(ThinClientStarterBase::class.java)

    @JvmStatic
    fun installFlowGuards(guards: Array<W?>?) {
      flowGuards = guards
    }

    @JvmStatic
    fun currentFlowGuards(): Array<W?>? = flowGuards

    /**
     * The second blob continues at the count returned by the first; the 32 slots must hold every
     * segment of both blobs, or ArrayIndexOutOfBoundsException is thrown at class load.
     */
    private fun unpackStrings(): Array<String?> {
      val strings = arrayOfNulls<String>(32)
      val count = unpackInto(strings, 0, "\u0007:b\u00f4\u00d36\u00a9\u008an\u00c5\u00a2?\u00cc\u0011\u00e4\u00a0\u0060\u009a\u009b\u0026\u00b4\u00d5=\u0089\u0006\u00c6528,\u0012\u00a2>\u00a3\u00ef\u0098<N;\u00cd;\u00e9 v\u00aa<U9\u00be\u00f3\u0089\u00c3\u00ac6<S\u00b3\u00f8\u007b\u00c2\u0082\u00c9\u000dT\u00b2\u00ef\u00254\u0013?\u0099\u008fg\u00c8(", 42, 90)
      unpackInto(strings, count, "\u000e(_-)\u00a5_\u000f\u0024v\u00bf\u000d\u00ca\u00beo\u0098\u001d!\u008dc\u00ec\u00c71\u00e6\u00c9\u00f4z\u00f1\u00d6\u00cb\u00b8\u00c7\u0093\u00e5I\u00c8\u00020\u00b0\u0094\u009bh\u00ef\u009b>\u00c8\u000e\u000e(_-)\u00a5_\u000f\u0024v\u00bf\u000d\u00ca\u00b7\u000e\u000e(_-)\u00a5_\u000f\u0024v\u00bf\u000d\u00ca\u00b7\u0005\u0005\u0016\u00a9\u00d8\u00d7(5\u00b4\u00b8\u00da\u00be\u00b0\u008ciU\u00d3\u00af\u0097\u0007n\u00f7\u0008bw\u00b7\u009c\u0098\u001eWU\u00b4\u001a\u0060\u000c\u00cd\u00d5\u0000RS\u009a\u00d3uJYw\u00ba\u0018c)\u00e9+\u0016\u008eU\u00a0k6\u00a7K\u000f\u00d7\u00ff+)\u0087\u00f7\u0006\u009b\u0016\u001b\u00a2\u0013\u000b\u0095\u000b?\u0017\u0099\u00a9\u0007\u00f3\u0017Es\u009f=\u00ddm_rg\u000e\u000e(_-)\u00a5_\u000f\u0024v\u00bf\u000d\u00ca\u00b7\u0017\u00de2;\u00f8yN\u007d\u00b3n\u0010\u0005M\u00a3\u0082\u00b8\u0098C\u00d2[g\u00e8\u00f3y\u000e\u000e(_-)\u00a5_\u000f\u0024v\u00bf\u000d\u00ca\u00b7\u000e\u000e(_-)\u00a5_\u000f\u0024v\u00bf\u000d\u00ca\u00b7\u0005!\u00be-\u00cdG\u000e\u000e(_-)\u00a5_\u000f\u0024v\u00bf\u000d\u00ca\u00b72\u0015\u00fa\u001e5\u0017\u00d8\u005c/\u005c\u0012\u00a1\u0087\u0004\u007bvx\u00bd\u00acr\u0003\u00d3\u00d5\u00a4\u00fb\u0087\u00da\u00af\u00df\u00c1=\u00cf\u009c;\u00f9\u001d\u00efo\u0002\u00a4\u008a\u0086\u0000?\u00cf\u00ae\u00f1\u0013g\u008d<\u0019\u0017c\u0084\u00af\u0027\u0006h\u00bd\u00cc\u000dH\u0095\u00d9\u0097\u0012\u00fbG[\u0088\u0094\u00e2)\u00d2\u0095\u001e\u001a\u0092aR\u00e6\u00cbt\u001e\u00a2\u00c9\u00ef;\u00c5d8V\u0014E\u00ac9xe\u00ad\u0007\u00a4\u000bD!\u00b1y\u00c3\u00e5\u00f5G\u0018\u00f7\u00ce\u000c\u00db\u00e6\u0026\u00b4\u00d3\u0000\u009f\u0002\u001a\u005e\u0017\u00fd\u00d3)+\u0095\u0040\u00e5g\u00ec\u0026\u009f\u00f6(\u00f3\u0080\u0018\u00d3\u00b4\u0089\u001aL\u0082\u0025\u0093\u005c\u00a1\u00f9\u0023\u00e9\u009a\u0003\u008a\u00b4S-\u00a92\u00d7\u0096\u000e\u00f3D\u00d6\u00caK\u00a2\u009b\u00010=<]//X\u009f\u00b7\u0099\u0022M\u00fa\u009d\u0088D;MW\u0022\u001cS\u00f0\u00c9\u00db\u00af\u00e6\u0040\u001a_Q\u00da,\u0093\u00bd1\u008d!\u0026\u00f0\u000b\u00d3\u00c98\u00a8\u00f2\u00e7\u00c4\u00bf\u0085\u00cdJ\u0011\u000e\u000e(_-)\u00a5_\u000f\u0024v\u00bf\u000d\u00ca\u00b7\u0002\u00bb=\u0009\u000exYx\u00ef\u00c1\u0040\u00d8\u00a3\u0007Q\u00c3\u00b2ol\u0026g\u000b1\u001c\u00f5LJ\u0089\u00e4\u00de]\u00d1\u0024)f\u00a3T\u0018\u00f5\u00c3\u00f6Kmb[\u00e0q\u00f6\u00f6\u00cdY\u00c4\u00aaq2\u000fO\u00eb\u00cd\u00fcM\u00f8,\u0011\u00c7\u00e1B\u00d4a\u0081\u0088S9\u00c5I\u0002Dd\u0002\u00a9-\u000e\u000e(_-)\u00a5_\u000f\u0024v\u00bf\u000d\u00ca\u00b7\u000a\u001ei\u008d\u00a0\u00a4e\u00d5z\u00d2/", 16, 81)
      return strings
    }

    // Splits a blob into length-prefixed segments and unmasks each one
    private fun unpackInto(out: Array<String?>, start: Int, blob: String, firstLength: Int, mask: Int): Int {
      // Each blob is read as a segment of firstLength characters, followed by repeated pairs of
      // one length character and that many data characters, until the end is reached.
      var count = start
      var position = 0
      var length = firstLength
      while (true) {
        val chars = blob.substring(position, position + length).toCharArray()
        for (i in chars.indices) {
          // The mask cycles through seven keys. For example, at i = 8 the key is segmentKey(1) =
          // 22, and with mask 90 each character is XORed with 90 xor 22 = 76.
          chars[i] = (chars[i].code xor (mask xor segmentKey(i % 7))).toChar()
        }
        out[count++] = String(chars).intern()
        position += length
        if (position >= blob.length) return count
        // A length that runs past the end of the blob makes substring throw
        // StringIndexOutOfBoundsException on the next pass.
        length = blob[position].code
        position++
      }
    }

    /**
     * Only called with i % 7, so indices 0 to 5 hit listed cases and 6 is the only one that takes
     * the else value.
     */
    private fun segmentKey(index: Int): Int = when (index) {
      0 -> 109; 1 -> 22; 2 -> 11; 3 -> 63; 4 -> 8; 5 -> 34
      else -> 121
    }

    // Decodes one of the packed string constants and caches the result
    private fun decodeString(index: Int, mix: Int, seed: Int): String {
      // Only the low 16 bits are kept, and the result must fall in 0 to 31 or the array access
      // throws.
      val slot = (index xor seed xor 0xffffd37b.toInt()) and 0xffff
      if (decodedStrings[slot] == null) {
        val chars = encodedStrings[slot]!!.toCharArray()
        // The first encoded character selects the shift that is subtracted from both starting
        // keys; the character itself is decoded with the rest in the loop.
        val shift = substitution(chars[0].code and 0xff)
        val mixed = mix xor seed
        var even = (mixed and 0xff) - shift
        // Wraps a negative result back into a byte. For example, a low byte of 10 with shift 42
        // gives -32, then 224.
        if (even < 0) {
          even += 256
        }
        var odd = ((mixed and 0xffff) ushr 8) - shift
        if (odd < 0) {
          odd += 256
        }
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor even).toChar()
            // The key rotates right by 3 within 8 bits and is XORed with the decoded character, so
            // 224 becomes 28 before the XOR. Each output therefore depends on every earlier output
            // at the same parity.
            even = (((even ushr 3) or (even shl 5)) xor chars[i].code) and 0xff
          }
          else {
            chars[i] = (chars[i].code xor odd).toChar()
            odd = (((odd ushr 3) or (odd shl 5)) xor chars[i].code) and 0xff
          }
        }
        // A decoded string is computed once per slot; later calls for the same slot return the
        // cached instance without running the loop.
        decodedStrings[slot] = String(chars).intern()
      }
      return decodedStrings[slot]!!
    }

    /**
     * The argument is masked to 0 to 255 by the caller, so 255 is the only value that falls
     * through to else.
     */
    private fun substitution(index: Int): Int = when (index) {
      0 -> 42; 1 -> 188; 2 -> 47; 3 -> 128; 4 -> 157; 5 -> 33; 6 -> 51; 7 -> 107; 8 -> 1; 9 -> 175
      10 -> 132; 11 -> 35; 12 -> 189; 13 -> 169; 14 -> 177; 15 -> 58; 16 -> 19; 17 -> 243; 18 -> 120; 19 -> 139
      20 -> 86; 21 -> 170; 22 -> 106; 23 -> 88; 24 -> 226; 25 -> 150; 26 -> 174; 27 -> 185; 28 -> 13; 29 -> 246
      30 -> 147; 31 -> 17; 32 -> 50; 33 -> 216; 34 -> 29; 35 -> 91; 36 -> 250; 37 -> 126; 38 -> 213; 39 -> 74
      40 -> 81; 41 -> 73; 42 -> 121; 43 -> 171; 44 -> 3; 45 -> 218; 46 -> 53; 47 -> 52; 48 -> 125; 49 -> 222
      50 -> 230; 51 -> 24; 52 -> 192; 53 -> 208; 54 -> 237; 55 -> 61; 56 -> 26; 57 -> 14; 58 -> 110; 59 -> 15
      60 -> 196; 61 -> 223; 62 -> 214; 63 -> 129; 64 -> 148; 65 -> 193; 66 -> 9; 67 -> 119; 68 -> 113; 69 -> 244
      70 -> 182; 71 -> 220; 72 -> 83; 73 -> 39; 74 -> 117; 75 -> 78; 76 -> 176; 77 -> 30; 78 -> 122; 79 -> 5
      80 -> 234; 81 -> 28; 82 -> 152; 83 -> 202; 84 -> 191; 85 -> 134; 86 -> 221; 87 -> 224; 88 -> 181; 89 -> 103
      90 -> 80; 91 -> 72; 92 -> 31; 93 -> 6; 94 -> 231; 95 -> 247; 96 -> 60; 97 -> 238; 98 -> 67; 99 -> 16
      100 -> 114; 101 -> 45; 102 -> 46; 103 -> 41; 104 -> 217; 105 -> 236; 106 -> 161; 107 -> 228; 108 -> 251; 109 -> 201
      110 -> 82; 111 -> 154; 112 -> 48; 113 -> 225; 114 -> 253; 115 -> 59; 116 -> 75; 117 -> 239; 118 -> 43; 119 -> 64
      120 -> 166; 121 -> 211; 122 -> 87; 123 -> 70; 124 -> 111; 125 -> 184; 126 -> 7; 127 -> 203; 128 -> 187; 129 -> 173
      130 -> 20; 131 -> 179; 132 -> 38; 133 -> 255; 134 -> 2; 135 -> 135; 136 -> 127; 137 -> 76; 138 -> 144; 139 -> 0
      140 -> 18; 141 -> 167; 142 -> 252; 143 -> 99; 144 -> 34; 145 -> 204; 146 -> 219; 147 -> 241; 148 -> 229; 149 -> 54
      150 -> 145; 151 -> 248; 152 -> 66; 153 -> 32; 154 -> 235; 155 -> 108; 156 -> 242; 157 -> 93; 158 -> 57; 159 -> 141
      160 -> 210; 161 -> 153; 162 -> 160; 163 -> 137; 164 -> 186; 165 -> 178; 166 -> 98; 167 -> 116; 168 -> 96; 169 -> 158
      170 -> 109; 171 -> 180; 172 -> 149; 173 -> 200; 174 -> 112; 175 -> 199; 176 -> 62; 177 -> 56; 178 -> 195; 179 -> 27
      180 -> 165; 181 -> 102; 182 -> 215; 183 -> 25; 184 -> 131; 185 -> 133; 186 -> 207; 187 -> 130; 188 -> 44; 189 -> 249
      190 -> 11; 191 -> 232; 192 -> 183; 193 -> 65; 194 -> 172; 195 -> 146; 196 -> 115; 197 -> 212; 198 -> 142; 199 -> 12
      200 -> 92; 201 -> 233; 202 -> 69; 203 -> 155; 204 -> 198; 205 -> 143; 206 -> 4; 207 -> 23; 208 -> 209; 209 -> 206
      210 -> 227; 211 -> 140; 212 -> 240; 213 -> 245; 214 -> 85; 215 -> 97; 216 -> 55; 217 -> 100; 218 -> 49; 219 -> 36
      220 -> 37; 221 -> 156; 222 -> 77; 223 -> 105; 224 -> 197; 225 -> 164; 226 -> 151; 227 -> 159; 228 -> 10; 229 -> 168
      230 -> 22; 231 -> 90; 232 -> 163; 233 -> 40; 234 -> 101; 235 -> 254; 236 -> 89; 237 -> 8; 238 -> 194; 239 -> 95
      240 -> 123; 241 -> 205; 242 -> 136; 243 -> 162; 244 -> 104; 245 -> 79; 246 -> 190; 247 -> 124; 248 -> 138; 249 -> 68
      250 -> 84; 251 -> 94; 252 -> 118; 253 -> 71; 254 -> 63
      else -> 21
    }
  }
}
