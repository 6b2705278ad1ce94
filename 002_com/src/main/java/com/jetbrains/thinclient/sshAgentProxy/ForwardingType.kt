package com.jetbrains.thinclient.sshAgentProxy

/** What serves the backend's forwarded SSH agent requests: the user's local agent, or one key file given in the consent dialog. */
enum class ForwardingType {
  LocalAgent,
  SpecifiedKey,
}
