/*
 * A package-private subclass of Strategy that adds no members.
 */
package com.intellij.ide.thinclient;

class ClientSession2 extends Strategy {
}
