package com.intellij.ide.thinclient;

/**
 * A license notice: a notice given by its text.
 */
public final class MessageNotice extends LicenseNotice {
  private final String message;

  public MessageNotice(String message) {
    this.message = message;
  }
}
