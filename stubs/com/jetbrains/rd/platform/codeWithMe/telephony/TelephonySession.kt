// Stand-in for the rd platform's TelephonySession: a call of the session's users; tells whose camera was turned on or off.
package com.jetbrains.rd.platform.codeWithMe.telephony

import com.jetbrains.codeWithMe.model.RdUserModel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.Signal

class TelephonySession(val lifetime: Lifetime) {
  val userEnabledCamera: Signal<Pair<Boolean, RdUserModel>> = Signal()
}
