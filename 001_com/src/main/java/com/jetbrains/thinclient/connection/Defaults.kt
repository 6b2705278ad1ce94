/*
 * Declares an empty class that its private constructor keeps from being created outside it.
 */
package com.jetbrains.thinclient.connection

class Defaults private constructor()
