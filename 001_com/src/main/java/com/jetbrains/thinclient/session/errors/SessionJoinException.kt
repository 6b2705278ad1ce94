package com.jetbrains.thinclient.session.errors

/**
 * The session could not be joined (no wire could be made, or no route reached the host).
 */
class SessionJoinException(message: String) : Exception(message)
