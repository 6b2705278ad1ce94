package com.intellij.ide.B.A;

/**
 * The selection that a licence's settings are asked about after the product name (the licence target's filter).
 */
public final class AY {
}
