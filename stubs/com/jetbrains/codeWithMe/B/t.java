// Stand-in for rd's obfuscated lobby model `t`: the client's join description (build, protocol, meeting id, QUIC endpoint, extras, user name).
package com.jetbrains.codeWithMe.B;

import java.util.List;
import java.util.Properties;

public class t {
  private final String build;
  private final int protocol;
  private final Bh meetingId;
  private final Bh quicEndpoint;
  private final List<Bh> extras;
  private final Bh userName;

  public t(String build, int protocol, Bh meetingId, Bh quicEndpoint, List<Bh> extras, Bh userName) {
    this.build = build;
    this.protocol = protocol;
    this.meetingId = meetingId;
    this.quicEndpoint = quicEndpoint;
    this.extras = extras;
    this.userName = userName;
  }

  /** The description as the lobby client sends it. */
  public Properties toProperties() {
    Properties p = new Properties();
    p.setProperty("build", build);
    p.setProperty("protocol", String.valueOf(protocol));
    if (meetingId != null) p.setProperty("meetingId", meetingId.A());
    if (quicEndpoint != null) p.setProperty("quicEndpoint", quicEndpoint.A());
    if (userName != null) p.setProperty("userName", userName.A());
    return p;
  }
}
