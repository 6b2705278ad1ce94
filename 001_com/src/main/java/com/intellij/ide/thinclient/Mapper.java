package com.intellij.ide.thinclient;

/**
 * A query of {@link LicenseValidator#check} that asks for the licence string itself, unchecked.
 */
public interface Mapper {
}
