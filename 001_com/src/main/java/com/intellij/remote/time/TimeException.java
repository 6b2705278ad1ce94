/*
 * Checked exception with no message or cause constructors, separate from the network exception
 * hierarchy.
 */
package com.intellij.remote.time;

public class TimeException extends Exception {
}
