// Stand-in for rd's obfuscated lobby model `BB`: an entry of the lobby's join reply (its value, such as a name, id or token, and the endpoints it lists).
package com.jetbrains.codeWithMe.B;

import java.util.Iterator;
import java.util.List;

public class BB implements Iterable<Bh> {
  private final String value;
  private final List<Bh> endpoints;

  public BB(String value, List<Bh> endpoints) {
    this.value = value;
    this.endpoints = List.copyOf(endpoints);
  }

  public String A() {
    return value;
  }

  @Override
  public Iterator<Bh> iterator() {
    return endpoints.iterator();
  }

  @Override
  public String toString() {
    return value + endpoints;
  }
}
