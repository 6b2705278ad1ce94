package com.intellij.ide.B.A;

/**
 * Thrown by the licence target's filter when a licence is to be handled by another check.
 */
public class A7 extends RuntimeException {
}
