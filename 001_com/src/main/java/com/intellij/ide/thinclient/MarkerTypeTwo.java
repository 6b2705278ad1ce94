/*
 * An empty public class that declares no fields or methods.
 */
package com.intellij.ide.thinclient;

public class MarkerTypeTwo {
}
