/*
 * Declares LuxActions as a class with no members or constructor parameters.
 */
package com.jetbrains.thinclient.lux.actions

class LuxActions
