/*
 * Generic final class with no members, usable only as a type.
 */
package com.intellij.ide.thinclient2;

public final class Holder<T> {
}
