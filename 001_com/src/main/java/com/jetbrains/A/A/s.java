package com.jetbrains.A.A;

/**
 * A notice of two parts (title and message), shown with the license dialog after a failed ticket request.
 */
public class s<A, B> {
  private final A first;
  private final B second;

  public s(A first, B second) {
    this.first = first;
    this.second = second;
  }

  public A getFirst() {
    return first;
  }

  public B getSecond() {
    return second;
  }
}
