package com.intellij.ide.async.U;

import java.util.Iterator;
import java.util.StringTokenizer;

// The tokens of a StringTokenizer as an Iterator (Uf splits a query with it).
final class Y implements Iterator<String> {
  private final StringTokenizer tokenizer;

  Y(StringTokenizer tokenizer) {
    this.tokenizer = tokenizer;
  }

  @Override
  public boolean hasNext() {
    return tokenizer.hasMoreTokens();
  }

  @Override
  public String next() {
    return tokenizer.nextToken();
  }
}
