package com.intellij.ide.thinclient;

/**
 * A query of {@link LicenseValidator#check} that asks for the license string itself, unchecked.
 */
public interface Mapper {
}
