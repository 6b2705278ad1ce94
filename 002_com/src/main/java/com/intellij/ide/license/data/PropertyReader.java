package com.intellij.ide.license.data;

// Reads a property of an encoded license's product info (JbaAccountReflector hands a new one to the license).
public class PropertyReader {
}
