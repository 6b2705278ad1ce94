package com.jetbrains.thinclient.session

import java.util.concurrent.ConcurrentHashMap

// The authorization of the client at each server, by the server's URL.
object AuthorizationRegistry {
  private val credentials = ConcurrentHashMap<String, AuthorizationData>()

  fun getCredentialsBytes(serverUrl: String): AuthorizationData? = credentials[serverUrl]

  fun putCredentialsBytes(serverUrl: String, data: AuthorizationData) {
    credentials[serverUrl] = data
  }
}
