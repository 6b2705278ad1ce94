// Stand-in for rd's obfuscated lobby model `BR`: a STUN/TURN server the lobby names (URL, user name, password).
package com.jetbrains.codeWithMe.B;

public class BR {
  private final String url;
  private final String user;
  private final String password;

  public BR(String url, String user, String password) {
    this.url = url;
    this.user = user;
    this.password = password;
  }

  public String A() {
    return url;
  }

  public String B() {
    return user;
  }

  public String l() {
    return password;
  }

  @Override
  public String toString() {
    return url;
  }
}
