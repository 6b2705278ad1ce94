/*
 * Declares a class with no members, state or behaviour of its own.
 */
package com.jetbrains.thinclient.connect

class EmptyHolder {
}
