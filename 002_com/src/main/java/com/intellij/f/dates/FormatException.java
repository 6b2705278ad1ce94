/*
 * Checked exception with only the implicit default constructor.
 */
package com.intellij.f.dates;

public class FormatException extends Exception {
}
