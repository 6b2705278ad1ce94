package com.intellij.ide.async.session;

// A text that DatedFileEntry.matcher matches a license refusal's state against.
public class TextValue {
  final String text;

  public TextValue(String text) {
    this.text = text;
  }
}
