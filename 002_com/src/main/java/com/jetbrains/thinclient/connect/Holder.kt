/*
 * Declares an empty class whose private constructor blocks creating instances from outside it.
 */
package com.jetbrains.thinclient.connect

class Holder private constructor()
