package com.intellij.ide.license.data;

// Reads a property of an encoded licence's product info (JbaAccountReflector hands a new one to the licence).
public class PropertyReader {
}
