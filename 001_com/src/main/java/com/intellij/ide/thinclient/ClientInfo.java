package com.intellij.ide.thinclient;

/**
 * What the licence dialog's help page is made from (the product and its build). Read through the keyed lookup.
 */
public interface ClientInfo {
}
