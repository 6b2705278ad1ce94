/*
 * Runs a suspending request for the remote searchable options as a hand-built coroutine state
 * machine. invoke makes a fresh instance through create and starts invokeSuspend with a unit
 * result. Label 0 casts requestOptions to an IRdCall, moves to label 1 and starts the call,
 * returning either the suspension marker or the list itself. On resumption, label 1 unwraps the
 * delivered result. The companion decodes the message thrown for any unknown label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.jetbrains.thinclient.options

import com.jetbrains.codeWithMe.model.RemoteSearchableOptions
import com.jetbrains.codeWithMe.model.SearchableOption
import com.jetbrains.rd.framework.IRdCall
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class ThinClientSearchableOptionContributorProcessOptionsOptions1(private val remoteSearchableOptions: RemoteSearchableOptions, completion: Continuation<Any?>?) : SuspendLambda(2, completion),
   Function2<CoroutineScope, Continuation<in List<SearchableOption>>, Any?> {
   /**
    * 0 before the request is issued, 1 after; any other value reaches the else branch.
    */
   var label: Int = 0;

   override fun invokeSuspend(`$result`: Result<Any?>): Any? {
      // A non-null guard from the configurable makes the lambda return itself.
      if (ThinClientRemoteConfigurable.flowGuard() != null) {
         return this;
      }
      when (this.label) {
         0 -> {
            `$result`.getOrThrow();
            val requestOptions = this.remoteSearchableOptions.requestOptions as IRdCall<Unit, List<SearchableOption>>;
            // Set before starting the call so a resumption after suspending enters the label 1
            // branch instead of issuing the request again.
            this.label = 1;
            return suspend { requestOptions.startSuspending(Unit) }.startCoroutineUninterceptedOrReturn(this);
         }
         1 -> {
            // getOrThrow rethrows a failure from the remote call to the awaiting caller.
            return `$result`.getOrThrow();
         }
         else -> throw IllegalStateException(INVALID_STATE_MESSAGE);
      }
   }

   override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
      return ThinClientSearchableOptionContributorProcessOptionsOptions1(this.remoteSearchableOptions, completion as Continuation<Any?>);
   }

   override fun invoke(p1: CoroutineScope, p2: Continuation<in List<SearchableOption>>): Any? {
      // create returns a new instance bound to the caller's continuation, so each invocation keeps
      // its own label.
      return (this.create(p1, p2) as ThinClientSearchableOptionContributorProcessOptionsOptions1).invokeSuspend(Result.success(Unit));
   }

   private companion object {
      private val DECODE_KEYS = intArrayOf(119, 77, 67, 34, 76, 30, 120);

      private val INVALID_STATE_MESSAGE: String = decode("\u002e\u0016\u0015tVP\u002dmP\u000b\u007d\u0005Q\u002f\u0028PYz\u0013B\u002d\u003f\u0012Y\u003f\u001fJ4\u0022\u001c\u001c\u003fVS\u002b9\u001fY\u007b\u0019V\u002d8\u0003\u0010v\u0013");

      private fun decode(encoded: String): String {
         val chars = encoded.toCharArray();
         for (i in chars.indices) {
            // The mask cycles through the seven keys by index; for index 8 it uses DECODE_KEYS[1]
            // = 77, so the mask is 58 xor 77 = 119.
            chars[i] = (chars[i].code xor (58 xor DECODE_KEYS[i % 7])).toChar();
         }
         // intern returns the pooled canonical instance of the decoded text.
         return String(chars).intern();
      }
   }
}
