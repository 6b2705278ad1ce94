/*
 * Declares one shared Boolean user-data key, created once per class load.
 */
@file:JvmName("UnattendedHostClientApplicationListenerKt")

package com.jetbrains.thinclient.unattendedHost.closeNotification

import com.intellij.openapi.util.Key

val ShouldHideExitDialogKey: Key<Boolean> = Key.create("")
