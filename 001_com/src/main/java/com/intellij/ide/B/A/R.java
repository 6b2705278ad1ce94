package com.intellij.ide.B.A;

/**
 * The obfuscator's flow exception in the license holder ({@link A2}): its branches throw and catch it to steer the control flow.
 */
public class R extends RuntimeException {
}
