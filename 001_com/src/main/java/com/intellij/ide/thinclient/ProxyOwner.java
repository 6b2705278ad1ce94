package com.intellij.ide.thinclient;

import com.intellij.openapi.util.NullableLazyValue;

import java.net.ProxySelector;

/**
 * Holds the lazily made proxy selector that {@link ProxyResolver} hands to the license-server connection.
 */
class ProxyOwner {
  NullableLazyValue<ProxySelector> proxySelector;

  ProxyOwner(NullableLazyValue<ProxySelector> proxySelector) {
    this.proxySelector = proxySelector;
  }
}
