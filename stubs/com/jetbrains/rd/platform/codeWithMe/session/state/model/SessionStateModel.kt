// Stand-in for the rd platform's SessionStateModel: the state of the client's session (alive while its lifetime is), with its two flags.
package com.jetbrains.rd.platform.codeWithMe.session.state.model

import com.jetbrains.rd.util.lifetime.Lifetime

class SessionStateModel(val lifetime: Lifetime, val isClient: Boolean, val isUnattended: Boolean)
