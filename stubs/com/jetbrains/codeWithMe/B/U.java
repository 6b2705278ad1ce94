// Stand-in for rd's obfuscated lobby model `U`: what the lobby says of the session (host build and client download links, STUN/TURN servers, features, host version).
package com.jetbrains.codeWithMe.B;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

public class U {
  private final Properties values;

  public U(Properties values) {
    this.values = values;
  }

  public static U fromProperties(Properties values) {
    return new U(values);
  }

  /** The host's build. */
  public String n() {
    return values.getProperty("hostBuild");
  }

  /** Where the matching client is downloaded. */
  public String l() {
    return values.getProperty("clientUrl");
  }

  /** Where the matching runtime is downloaded. */
  public String s() {
    return values.getProperty("jreUrl");
  }

  /** Where the downloads' signature key is. */
  public String D() {
    return values.getProperty("signatureKeyUrl");
  }

  /** The STUN/TURN servers ("url user password", separated by ';'). */
  public List<BR> A() {
    List<BR> servers = new ArrayList<>();
    for (String entry : values.getProperty("stunTurnServers", "").split(";")) {
      if (entry.isBlank()) continue;
      String[] parts = entry.trim().split(" ");
      servers.add(new BR(parts[0], parts.length > 1 ? parts[1] : null, parts.length > 2 ? parts[2] : null));
    }
    return servers;
  }

  /** The features the session offers. */
  public Set<x> B() {
    Set<x> features = EnumSet.noneOf(x.class);
    for (String name : values.getProperty("features", "").split(",")) {
      if (!name.isBlank()) features.add(x.valueOf(name.trim()));
    }
    return features;
  }

  /** The host's version, if the lobby names it. */
  public String E() {
    return values.getProperty("hostVersion");
  }

  @Override
  public String toString() {
    return "SessionInfo" + values;
  }
}
