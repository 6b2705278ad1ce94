package com.jetbrains.thinclient.connect.result

/** The link leads to a backend of another build than this client's: it cannot connect. */
internal class Connection(private val localBuild: String, private val remoteBuild: String) : ConnectionStep {
  override val name: String = "incompatible builds $localBuild and $remoteBuild"

  fun localBuild(): String = localBuild

  fun remoteBuild(): String = remoteBuild

  override suspend fun proceed() = Unit
}
