package com.intellij.ide.thinclient;

/**
 * The name of an attribute of the signed license data, as {@link LicenseValidator} looks attributes up; made and read through the keyed lookup.
 */
public class AttributeKey {
}
