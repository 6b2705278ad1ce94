/*
 * Reconnects a thin-client session by retrying `owner.connect` in a loop until one attempt
 * succeeds. It also runs a separate `ConnectAttempt` job alongside the loop. Each try gets its own
 * nested lifetime under one lifetime taken from `owner.lifetimes`. Failures are reported to usage
 * statistics and then either retried after a policy delay or rethrown as non-retryable. After
 * success it cancels the side job, logs the elapsed time and suspends until its scope is
 * cancelled. Log texts come from a packed string table that the companion's `init` fills before
 * `decode` lazily unpacks and caches single entries.
 */
package com.jetbrains.thinclient.connect

import com.jetbrains.rd.platform.codeWithMe.U.t.f
import com.jetbrains.rd.platform.codeWithMe.U.t.t
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.rd.platform.codeWithMe.statistics.CodeWithMeLifecycleUsagesCollector
import com.jetbrains.thinclient.connect.errors.NonRetryableConnectException
import com.jetbrains.thinclient.connect.errors.ReconnectDelayPolicy
import com.jetbrains.thinclient.connect.setup.ClientServices
import com.jetbrains.thinclient.diagnostics.ProtocolPingTracker
import java.util.concurrent.CancellationException
import kotlin.time.TimeSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

internal class ReconnectLoop(
  private val stateFlow: StateFlow<ConnectionInfo>,
  private val owner: ConnectionHandler,
  private val tracker: ProtocolPingTracker,
) {
  /**
   * Never returns normally: it ends by throwing on cancellation or a non-retryable failure, or it
   * stays suspended in awaitCancellation after success.
   */
  suspend fun run(scope: CoroutineScope) {
    val reconnectingState = stateFlow.value
    owner.logWithSession(ConnectionHandler.logger,
                         decode(1656593730 + 25964, -1656593730 - 35191, STRING_SEED.toInt()) + reconnectingState.uri)

    // Runs concurrently with the retry loop below on Dispatchers.Default and is cancelled only
    // once the loop breaks out with a successful connect.
    val connectJob = scope.launch(Dispatchers.Default) {
      ConnectAttempt(reconnectingState, scope).invoke(this)
    }

    val connectionLifetimes = owner.lifetimes.next()
    var currentState: ConnectionInfo = stateFlow.value

    // Marked before the first attempt, so the logged duration includes every failed try and every
    // retry delay.
    val connectionStartTimeMarker = TimeSource.Monotonic.markNow()
    while (true) {
      // Throws if the scope was cancelled, so a cancelled reconnect stops between attempts instead
      // of starting another one.
      scope.ensureActive()
      currentState = stateFlow.value
      ClientServices.connectionHandler.updateState(ConnectionStateKind.Connecting)

      // Each attempt gets a fresh nested definition; it is terminated on every failure path so a
      // failed attempt's lifetime never outlives it.
      val attemptDefinition = connectionLifetimes.createNested()
      try {
        owner.connect(attemptDefinition.lifetime, currentState)
        break
      } catch (reconnectionCanceledException: CancellationException) {
        // This catch must stay before the Throwable one; otherwise cancellation would be counted
        // as a failed reconnect and retried.
        val unwrapped = reconnectionCanceledException
        attemptDefinition.terminate()
        throw unwrapped
      } catch (reconnectionFailedException: Throwable) {
        attemptDefinition.terminate()
        // Reports every failure, retryable or not, with both ping readings truncated to Int.
        CodeWithMeLifecycleUsagesCollector.CodeWithMeLifecycleLogger.onReconnectionFailed(
          owner.context.settings.isSecure,
          true,
          owner.context.settings.transport,
          tracker.pingDirect.value.toInt(),
          tracker.pingUiThread.value.toInt()
        )

        // Non-retryable errors are reported and end the loop, unless the target URI changed meanwhile
        if (reconnectionFailedException is t || reconnectionFailedException is NonRetryableConnectException) {
          // Re-reads the state because it may have changed while connect was running; the
          // comparison is against the URI this attempt actually used.
          val newStateUri = stateFlow.value.uri
          if (currentState.uri != newStateUri) {
            owner.logWithSession(ConnectionHandler.logger,
                                 decode(1656593730 + 25965, -1656593730 - 28529, STRING_SEED.toInt()) + newStateUri +
                                 decode(1656593730 + 25962, -1656593730 - 48971, STRING_SEED.toInt()) + currentState.uri +
                                 decode(1656593730 + 25963, 1656593730 + 26229, STRING_SEED.toInt()))
            // Retries at once with the new URI, skipping both the error rethrow and the delay.
            continue
          }
          if (reconnectionFailedException is t) {
            owner.logWithSession(ConnectionHandler.logger,
                                 decode(1656593730 + 25960, -1656593730 - 31428, STRING_SEED.toInt()) + reconnectionFailedException.message +
                                 decode(1656593730 + 25961, 1656593730 + 32315, STRING_SEED.toInt()), reconnectionFailedException)
          }
          else {
            owner.logWithSession(ConnectionHandler.logger,
                                 decode(1656593730 + 25958, -1656593730 - 35607, STRING_SEED.toInt()) + (reconnectionFailedException as f).message +
                                 decode(1656593730 + 25959, 1656593730 + 28689, STRING_SEED.toInt()), reconnectionFailedException)
          }
          // Ends the loop and the whole run with the original exception.
          throw reconnectionFailedException
        }

        // The delay is asked from whatever policy is current at each failure, so successive waits
        // follow that policy's own sequence.
        val delay = ReconnectDelayPolicy.current().nextDelay()
        owner.logWithSession(ConnectionHandler.logger,
                             decode(1656593730 + 25956, 1656593730 + 55061, STRING_SEED.toInt()) + reconnectionFailedException.message +
                             decode(1656593730 + 25957, -1656593730 - 46553, STRING_SEED.toInt()) + delay, reconnectionFailedException)
        delay(delay)
      }

    }

    // Read before cancelling connectJob and before the ensureActive check, so it measures only the
    // time spent reaching the successful connect.
    val duration = connectionStartTimeMarker.elapsedNow()
    connectJob.cancel()
    // If the scope was cancelled while connecting, this throws before success is logged or
    // reported.
    scope.ensureActive()
    owner.logReconnectionSucceeded(duration)
    owner.logWithSession(ConnectionHandler.logger,
                         decode(1656593730 + 25954, -1656593730 - 52236, STRING_SEED.toInt()) + currentState.uri +
                         decode(1656593730 + 25955, -1656593730 - 31017, STRING_SEED.toInt()) + duration.inWholeMilliseconds +
                         decode(1656593730 + 25952, -1656593730 - 28252, STRING_SEED.toInt()))

    // Keeps the coroutine alive after success so its scope, not this method, decides when the
    // reconnect ends.
    awaitCancellation()
  }

  private companion object {
    /**
     * Its low 32 bits, via toInt, are mixed into every decode call's index and salt.
     */
    private const val STRING_SEED = 57808603163313L

    /**
     * Filled in order by init; decode reads an entry by slot and fails if that entry was never
     * filled.
     */
    private val encodedStrings = arrayOfNulls<String>(14)
    /**
     * Cache of decoded texts, so each slot is decoded at most once.
     */
    private val decodedStrings = arrayOfNulls<String>(14)

    init {
      var count = 0

      // Each packed segment holds entries prefixed by their length, except the first one
      fun unpack(segment: String, firstLength: Int, key: Int) {
        // Starts at -1 so the first increment lands on 0; for later entries the increment steps
        // past the length char. For example, with firstLength 3 the entry spans 0..2, pos becomes
        // 3, segment[3] gives the next length and the entry starts at 4.
        var pos = -1
        var length = firstLength
        while (true) {
          pos++
          val chars = segment.substring(pos, pos + length).toCharArray()
          for (j in chars.indices) {
            // The mask cycles with period 7 over the entry's chars and is combined with the
            // per-segment key.
            chars[j] = (chars[j].code xor (key xor segmentMask(j % 7))).toChar()
          }
          // count carries over between unpack calls, so the second segment's entries follow the
          // first's; the total must not exceed the 14 slots.
          encodedStrings[count++] = String(chars).intern()
          pos += length
          if (pos >= segment.length) break
          length = segment[pos].code
        }
      }

      unpack("", 43, 32)
      unpack("", 3, 33)
    }

    /**
     * Positions 6 and above fall to else; unpack only passes j % 7, so values run 0..6.
     */
    private fun segmentMask(position: Int): Int = when (position) {
      0 -> 50; 1 -> 9; 2 -> 106; 3 -> 49; 4 -> 58; 5 -> 45
      else -> 58
    }

    /**
     * decode passes a value already masked with 0xff, so only 255 reaches the else branch.
     */
    private fun byteShift(value: Int): Int = when (value) {
      0 -> 183; 1 -> 52; 2 -> 135; 3 -> 228; 4 -> 120; 5 -> 100; 6 -> 176; 7 -> 84
      8 -> 35; 9 -> 222; 10 -> 233; 11 -> 121; 12 -> 5; 13 -> 170; 14 -> 166; 15 -> 162
      16 -> 2; 17 -> 230; 18 -> 39; 19 -> 188; 20 -> 193; 21 -> 212; 22 -> 56; 23 -> 213
      24 -> 116; 25 -> 13; 26 -> 202; 27 -> 244; 28 -> 227; 29 -> 164; 30 -> 118; 31 -> 167
      32 -> 3; 33 -> 181; 34 -> 133; 35 -> 136; 36 -> 11; 37 -> 82; 38 -> 99; 39 -> 22
      40 -> 45; 41 -> 119; 42 -> 32; 43 -> 150; 44 -> 255; 45 -> 232; 46 -> 235; 47 -> 6
      48 -> 24; 49 -> 134; 50 -> 86; 51 -> 254; 52 -> 33; 53 -> 206; 54 -> 60; 55 -> 178
      56 -> 85; 57 -> 151; 58 -> 19; 59 -> 58; 60 -> 93; 61 -> 200; 62 -> 30; 63 -> 64
      64 -> 101; 65 -> 192; 66 -> 191; 67 -> 79; 68 -> 236; 69 -> 61; 70 -> 142; 71 -> 168
      72 -> 43; 73 -> 40; 74 -> 78; 75 -> 9; 76 -> 63; 77 -> 169; 78 -> 246; 79 -> 182
      80 -> 36; 81 -> 248; 82 -> 117; 83 -> 114; 84 -> 127; 85 -> 37; 86 -> 26; 87 -> 70
      88 -> 107; 89 -> 165; 90 -> 199; 91 -> 141; 92 -> 205; 93 -> 112; 94 -> 241; 95 -> 47
      96 -> 152; 97 -> 197; 98 -> 154; 99 -> 74; 100 -> 21; 101 -> 38; 102 -> 144; 103 -> 48
      104 -> 71; 105 -> 23; 106 -> 221; 107 -> 102; 108 -> 216; 109 -> 131; 110 -> 92; 111 -> 226
      112 -> 250; 113 -> 80; 114 -> 123; 115 -> 53; 116 -> 242; 117 -> 203; 118 -> 29; 119 -> 125
      120 -> 128; 121 -> 69; 122 -> 223; 123 -> 194; 124 -> 25; 125 -> 145; 126 -> 59; 127 -> 28
      128 -> 148; 129 -> 195; 130 -> 10; 131 -> 175; 132 -> 158; 133 -> 149; 134 -> 138; 135 -> 143
      136 -> 27; 137 -> 139; 138 -> 17; 139 -> 184; 140 -> 111; 141 -> 8; 142 -> 219; 143 -> 76
      144 -> 87; 145 -> 153; 146 -> 215; 147 -> 62; 148 -> 65; 149 -> 42; 150 -> 50; 151 -> 245
      152 -> 217; 153 -> 137; 154 -> 231; 155 -> 214; 156 -> 189; 157 -> 7; 158 -> 132; 159 -> 124
      160 -> 186; 161 -> 34; 162 -> 210; 163 -> 67; 164 -> 88; 165 -> 239; 166 -> 163; 167 -> 126
      168 -> 224; 169 -> 106; 170 -> 122; 171 -> 104; 172 -> 252; 173 -> 20; 174 -> 115; 175 -> 177
      176 -> 77; 177 -> 73; 178 -> 95; 179 -> 251; 180 -> 1; 181 -> 185; 182 -> 160; 183 -> 16
      184 -> 89; 185 -> 225; 186 -> 155; 187 -> 75; 188 -> 208; 189 -> 31; 190 -> 159; 191 -> 204
      192 -> 55; 193 -> 103; 194 -> 174; 195 -> 129; 196 -> 187; 197 -> 18; 198 -> 90; 199 -> 57
      200 -> 66; 201 -> 83; 202 -> 109; 203 -> 81; 204 -> 14; 205 -> 180; 206 -> 196; 207 -> 146
      208 -> 140; 209 -> 198; 210 -> 229; 211 -> 220; 212 -> 97; 213 -> 157; 214 -> 98; 215 -> 238
      216 -> 130; 217 -> 91; 218 -> 179; 219 -> 171; 220 -> 94; 221 -> 108; 222 -> 237; 223 -> 161
      224 -> 218; 225 -> 41; 226 -> 234; 227 -> 207; 228 -> 253; 229 -> 113; 230 -> 54; 231 -> 105
      232 -> 190; 233 -> 44; 234 -> 156; 235 -> 172; 236 -> 201; 237 -> 46; 238 -> 12; 239 -> 240
      240 -> 4; 241 -> 15; 242 -> 72; 243 -> 0; 244 -> 51; 245 -> 249; 246 -> 211; 247 -> 243
      248 -> 247; 249 -> 147; 250 -> 49; 251 -> 173; 252 -> 68; 253 -> 209; 254 -> 96
      else -> 110
    }

    // Decodes an entry of the packed string table once and caches the result
    private fun decode(index: Int, salt: Int, seed: Int): String {
      // Masked to 16 bits, but the arrays hold 14 entries, so callers' arguments must map to 0..13
      // or the access throws.
      val slot = (index xor seed xor 0xffffa81f.toInt()) and 0xffff
      if (decodedStrings[slot] == null) {
        val chars = encodedStrings[slot]!!.toCharArray()
        // The first char of the encoded entry selects the shift that lowers both starting keys.
        val shift = byteShift(chars[0].code and 0xff)
        val mixed = salt xor seed
        // The low byte of salt xor seed, minus the shift, wrapped into 0..255; for example, a byte
        // of 10 with a shift of 20 gives -10, then 246.
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        // Same rule applied to the second byte of salt xor seed, used for odd positions.
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        for (j in chars.indices) {
          if (j % 2 == 0) {
            chars[j] = (chars[j].code xor evenKey).toChar()
            // Rotates the 8-bit key right by 3 and folds in the decoded char, so each char's key
            // depends on all earlier chars at the same parity; for example, a key of 1 rotates to
            // 32.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
          }
          else {
            chars[j] = (chars[j].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
          }
        }
        // Interned and cached; later calls for the same slot return this string without decoding
        // again.
        decodedStrings[slot] = String(chars).intern()
      }
      return decodedStrings[slot]!!
    }
  }

}
