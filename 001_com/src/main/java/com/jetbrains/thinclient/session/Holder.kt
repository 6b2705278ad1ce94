/*
 * Declares a class with no members whose constructor is private.
 */
package com.jetbrains.thinclient.session

class Holder private constructor()
