package com.intellij.ide.thinclient;

/**
 * The obfuscator's flow exception in the license manager: its branches throw and catch it to steer the control flow.
 */
public class NotSupportedException extends RuntimeException {
}
