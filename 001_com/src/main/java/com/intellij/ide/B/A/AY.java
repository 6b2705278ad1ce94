package com.intellij.ide.B.A;

/**
 * The selection that a license's settings are asked about after the product name (the license target's filter).
 */
public final class AY {
}
