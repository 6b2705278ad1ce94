// Stand-in for rd's obfuscated termination request `e`: the guest termination model (reason and message) that the remote side asks the session to end with.
package com.jetbrains.rd.platform.codeWithMe.B

import com.jetbrains.codeWithMe.model.GuestTerminationReason
import com.jetbrains.rd.platform.codeWithMe.session.GuestTerminationModel

class e(reason: GuestTerminationReason, message: String?) : GuestTerminationModel(reason, message)
