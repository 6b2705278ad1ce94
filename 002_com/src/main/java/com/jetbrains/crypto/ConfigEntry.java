/*
 * Holds one entry of a service configuration as four immutable strings: a service name, a scope,
 * and login and end-session URLs, set once by the constructor and read back through plain getters.
 */
package com.jetbrains.crypto;

// One OAuth provider entry of the JetBrains Account service configuration (read by ServerInfo).
public class ConfigEntry {
  private final String serviceName;
  private final String scope;
  private final String loginUrl;
  private final String endsessionUrl;

  /**
   * No argument is checked, so a null passed here comes back unchanged from the matching getter.
   */
  public ConfigEntry(String serviceName, String scope, String loginUrl, String endsessionUrl) {
    this.serviceName = serviceName;
    this.scope = scope;
    this.loginUrl = loginUrl;
    this.endsessionUrl = endsessionUrl;
  }

  public String getServiceName() {
    return serviceName;
  }

  public String getScope() {
    return scope;
  }

  public String getLoginUrl() {
    return loginUrl;
  }

  public String getEndsessionUrl() {
    return endsessionUrl;
  }
}
