package com.jetbrains.thinclient.session.errors

/**
 * The wire for a session could not be made from the host's address and the session id.
 */
class WireCreationException(message: String) : Exception(message)
