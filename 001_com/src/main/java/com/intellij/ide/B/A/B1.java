package com.intellij.ide.B.A;

/**
 * A licence whose settings must select the product's name before the licence target's filter accepts it.
 */
public interface B1 {
}
