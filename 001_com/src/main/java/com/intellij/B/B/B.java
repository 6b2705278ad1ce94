package com.intellij.B.B;

/**
 * The details of a licence (what the licence model holds); the start-up licence flow asks them whether a licence is
 * in force; read through the keyed lookup.
 */
public class B {
}
