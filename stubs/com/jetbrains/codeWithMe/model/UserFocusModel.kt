// Stand-in for the generated rd model of users' focus: this client's focus sent to the backend, and jumps the backend asks for.
@file:JvmName("UserFocusModelKt")

package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.Signal
import java.util.WeakHashMap

data class RdUserFocus(val clientId: String, val filePath: String?, val offset: Int)

class UserFocusModel {
  val currentFocus: Property<RdUserFocus?> = Property(null)
  val jumpTo: Signal<RdUserFocus> = Signal()
}

private val models = WeakHashMap<Protocol, UserFocusModel>()

fun Protocol.getUserFocusModel(): UserFocusModel = synchronized(models) { models.getOrPut(this) { UserFocusModel() } }
