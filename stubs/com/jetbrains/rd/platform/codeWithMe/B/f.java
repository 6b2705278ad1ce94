// Stand-in for rd's obfuscated prepared wire `f`: what the join made ready for the protocol (session, host, wire kind, host build, the host's entry, credentials).
package com.jetbrains.rd.platform.codeWithMe.B;

import com.jetbrains.codeWithMe.B.BB;
import com.jetbrains.codeWithMe.B.W;
import com.jetbrains.rd.platform.codeWithMe.A.M;
import java.net.URI;

public class f {
  private final String sessionId;
  private final URI hostUri;
  private final String wireKind;
  private final String hostBuild;
  private final String hostName;
  private final M credentials;

  public f(String sessionId, URI hostUri, String wireKind, String hostBuild, BB host, String hostName, W joinResponse, M credentials) {
    this.sessionId = sessionId;
    this.hostUri = hostUri;
    this.wireKind = wireKind;
    this.hostBuild = hostBuild;
    this.hostName = hostName;
    this.credentials = credentials;
  }

  /** The credentials for the protocol: asks their provider. */
  public M getCredentials() {
    return credentials;
  }

  @Override
  public String toString() {
    return "PreparedWire(" + sessionId + ", " + hostUri + ", " + wireKind + ", " + hostBuild + ", " + hostName + ")";
  }
}
