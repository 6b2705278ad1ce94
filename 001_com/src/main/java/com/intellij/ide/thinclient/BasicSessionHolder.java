package com.intellij.ide.thinclient;

/**
 * The holder in a license node for a plain license ({@link BasicSessionInfo}).
 */
public class BasicSessionHolder {
}
