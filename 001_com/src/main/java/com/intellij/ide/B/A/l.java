package com.intellij.ide.B.A;

/**
 * The listener of the license registry's session tracker ({@link C}).
 */
public class l {
}
