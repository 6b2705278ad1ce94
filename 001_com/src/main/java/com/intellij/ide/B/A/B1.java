package com.intellij.ide.B.A;

/**
 * A license whose settings must select the product's name before the license target's filter accepts it.
 */
public interface B1 {
}
