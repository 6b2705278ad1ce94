package com.jetbrains.thinclient.options

import com.intellij.openapi.options.Configurable

/** Stands in the client's Settings for the host's pages while the host has not sent them. */
class ThinClientRemoteConfigurableStub : Configurable {
  override val displayName: String
    get() = "Host Settings"
}
