/*
 * A package-private subclass of Strategy that adds no members of its own.
 */
package com.intellij.ide.thinclient;

class DefaultLookupHolder extends Strategy {

}
