package com.intellij.ide.thinclient;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

// Iterates the tokens of a StringTokenizer (the query-string pieces that QueryParams splits).
final class TokenIterator implements Iterator<String> {
  private final StringTokenizer tokenizer;

  TokenIterator(StringTokenizer tokenizer) {
    this.tokenizer = tokenizer;
  }

  @Override
  public boolean hasNext() {
    return tokenizer.hasMoreTokens();
  }

  @Override
  public String next() {
    if (!tokenizer.hasMoreTokens()) throw new NoSuchElementException();
    return tokenizer.nextToken();
  }
}
