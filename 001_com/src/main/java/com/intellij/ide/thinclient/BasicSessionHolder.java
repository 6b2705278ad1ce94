package com.intellij.ide.thinclient;

/**
 * The holder in a licence node for a plain licence ({@link BasicSessionInfo}).
 */
public class BasicSessionHolder {
}
