/*
 * Empty class; its private constructor blocks instantiation from outside.
 */
package com.jetbrains.thinclient.connect

internal class ProtocolUtils private constructor()
