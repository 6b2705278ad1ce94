package com.intellij.ide.thinclient;

/**
 * What a licence source session ({@link ClientSession2}) answers when the licence manager checks a node's name against it.
 */
public class LookupHolder {
}
