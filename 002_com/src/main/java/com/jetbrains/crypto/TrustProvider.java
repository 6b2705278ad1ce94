/*
 * Names a trust source and its host; getTrustManager returns null unless overridden.
 */
package com.jetbrains.crypto;

import javax.net.ssl.X509TrustManager;

public interface TrustProvider {
  public String getName();

  public String getHost(long key);

  default X509TrustManager getTrustManager(long key) {
    return null;
  }
}
