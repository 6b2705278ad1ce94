package com.intellij.ide.thinclient;

import java.util.Map;

/**
 * The claims of a JetBrains Account token's payload, by name.
 */
final class ClaimSet {
  private final Map<String, Object> claims;

  ClaimSet(Map<String, Object> claims) {
    this.claims = claims;
  }

  <T> T get(TypedKey<T> key) {
    Object value = claims.get(key.getName());
    return key.getType().isInstance(value) ? key.getType().cast(value) : null;
  }
}
