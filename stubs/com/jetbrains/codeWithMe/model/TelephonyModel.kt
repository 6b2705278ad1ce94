// Stand-in for the generated rd model of telephony (calls between the session's users): whether it is on, and each user's camera state.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.util.reactive.Property

class TelephonyProperties {
  val isCameraEnabled: Property<Boolean> = Property(false)
}

class TelephonyModel {
  /** Whether the backend has telephony on for the session. */
  val isEnabled: Property<Boolean> = Property(false)

  /** This guest's telephony properties as the backend sees them; null while there is no call. */
  val guestUserTelephonyProperties: Property<TelephonyProperties?> = Property(null)
}
