// Stand-in for the rd platform's user extensions: a user's client id, and whether the user is this client.
@file:JvmName("UsersKt")

package com.jetbrains.rd.platform.codeWithMe.users

import com.intellij.codeWithMe.ClientId
import com.jetbrains.codeWithMe.model.RdUserModel

fun RdUserModel.getClientId(): ClientId = ClientId(clientId)

fun RdUserModel.isMe(): Boolean = isLocal
