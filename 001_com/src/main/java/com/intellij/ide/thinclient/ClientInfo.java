package com.intellij.ide.thinclient;

/**
 * What the license dialog's help page is made from (the product and its build). Read through the keyed lookup.
 */
public interface ClientInfo {
}
