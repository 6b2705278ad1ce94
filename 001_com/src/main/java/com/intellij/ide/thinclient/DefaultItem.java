package com.intellij.ide.thinclient;

/**
 * A ClientException carrying only a message, passed straight to the superclass.
 */
public class DefaultItem extends ClientException {
  public DefaultItem(String name) {
    super(name);
  }
}
