/*
 * Declares a class with no members whose private constructor blocks outside instantiation.
 */
package com.jetbrains.thinclient.connect

public class ThinClientConstants private constructor(){}
