package com.intellij.ide.B.w;

/**
 * A product candidate that a license target ({@link s}) is made for (type id, URL, release date, enabled, version
 * line); read through the keyed lookup.
 */
public class D {
}
