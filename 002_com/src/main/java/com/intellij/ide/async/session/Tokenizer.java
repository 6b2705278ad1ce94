package com.intellij.ide.async.session;

// Reads the tokens of a descriptor's text for DatedFileEntry.matcher (through the reflection helper).
public class Tokenizer {
  final String text;

  public Tokenizer(String text) {
    this.text = text;
  }
}
