package com.jetbrains.thinclient.unattendedHost.controlCenter.parts

/**
 * Whether the control-center popup is detached from the label that opened it (shown as a window of its own): a detached
 * popup stays open when the label's component moves or is resized.
 */
@Volatile
internal var controlCenterPopupDetached: Boolean = false

fun isDetached(): Boolean = controlCenterPopupDetached
