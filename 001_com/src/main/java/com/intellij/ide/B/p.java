package com.intellij.ide.B;

/**
 * A license handler of the licensing service ({@link c#B_7}); reached through the keyed lookup.
 */
public class p {
}
