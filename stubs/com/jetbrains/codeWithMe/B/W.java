// Stand-in for rd's obfuscated lobby model `W`: the lobby's join reply (session id, host QUIC endpoint, host user and meeting id, the host's and the relay's entries, wire kind).
package com.jetbrains.codeWithMe.B;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

public class W {
  private static final int FIELDS = 16;
  private final Object[] fields;

  private W(Object[] fields) {
    this.fields = fields;
  }

  /** Reads the reply: sessionId, hostQuicEndpoint, hostUser, meetingId, directTcp and wsRelay (endpoint lists, ','), wire. */
  public static W fromProperties(Properties p) {
    Object[] f = new Object[FIELDS];
    f[0] = p.getProperty("sessionId");
    f[1] = p.getProperty("hostQuicEndpoint");
    f[4] = new BB(p.getProperty("hostUser", ""), endpoints(p.getProperty("directTcp", "")));
    f[5] = new BB(p.getProperty("meetingId", ""), endpoints(p.getProperty("wsRelay", "")));
    f[6] = p.getProperty("wire", "");
    return new W(f);
  }

  private static List<Bh> endpoints(String list) {
    List<Bh> result = new ArrayList<>();
    for (String s : list.split(",")) {
      if (!s.isBlank()) result.add(new Bh(s.trim()));
    }
    return result;
  }

  /** A copy with the fields whose bit is clear in {@code mask} replaced by the given values. */
  public static W B(W w, Object p0, Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8,
                    Object p9, Object p10, Object p11, Object p12, Object p13, Object p14, Object p15, int mask, Object marker) {
    Object[] given = {p0, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15};
    Object[] f = Arrays.copyOf(w.fields, FIELDS);
    for (int i = 0; i < FIELDS; i++) {
      if ((mask & (1 << i)) == 0) f[i] = given[i];
    }
    return new W(f);
  }

  /** The session id. */
  public String Z() {
    return (String)fields[0];
  }

  /** The host's QUIC endpoint, if any. */
  public String s() {
    return (String)fields[1];
  }

  public Bh getHostUser() {
    return (Bh)fields[2];
  }

  /** The host's entry: its user name and its direct TCP endpoints. */
  public BB A() {
    return (BB)fields[4];
  }

  /** The relay's entry: the meeting id and the web-socket relay endpoints. */
  public BB B() {
    return (BB)fields[5];
  }

  /** The kind of wire the host expects. */
  public String D() {
    return (String)fields[6];
  }

  @Override
  public String toString() {
    return "JoinResponse" + Arrays.toString(fields);
  }
}
