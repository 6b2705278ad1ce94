package com.intellij.ide.thinclient;

/**
 * What a license source session ({@link ClientSession2}) answers when the license manager checks a node's name against it.
 */
public class LookupHolder {
}
