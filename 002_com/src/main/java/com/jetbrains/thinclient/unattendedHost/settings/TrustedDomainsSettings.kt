package com.jetbrains.thinclient.unattendedHost.settings

import java.util.concurrent.ConcurrentHashMap

/** The domains whose URLs the unattended host may open in the client's browser without asking. */
class TrustedDomainsSettings {
  private val trustedDomains = ConcurrentHashMap.newKeySet<String>()

  fun isTrusted(domain: String): Boolean = domain.lowercase() in trustedDomains

  fun makeTrusted(domain: String) {
    trustedDomains.add(domain.lowercase())
  }

  companion object {
    private val instance = TrustedDomainsSettings()

    @JvmStatic
    fun getInstance(): TrustedDomainsSettings = instance
  }
}
