package com.intellij.ide.B.A;

/**
 * Thrown by the license target's filter when a license is to be handled by another check.
 */
public class A7 extends RuntimeException {
}
