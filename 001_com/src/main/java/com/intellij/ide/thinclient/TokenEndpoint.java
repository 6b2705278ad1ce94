package com.intellij.ide.thinclient;

import com.intellij.ide.thinclient2.Endpoint;

/**
 * The account user read from a JetBrains Account token ({@link SessionDescriptor}): the first claim, the token itself,
 * and three more claims in the order the descriptor reads them (third, fourth, second).
 */
final class TokenEndpoint implements Endpoint {
  private final String id;
  private final String token;
  private final String third;
  private final String fourth;
  private final String second;

  TokenEndpoint(String id, String token, String third, String fourth, String second) {
    this.id = id;
    this.token = token;
    this.third = third;
    this.fourth = fourth;
    this.second = second;
  }

  String getId() {
    return id;
  }

  String getToken() {
    return token;
  }

  String getThird() {
    return third;
  }

  String getFourth() {
    return fourth;
  }

  String getSecond() {
    return second;
  }
}
