/*
 * Its private constructor prevents instantiation, and the empty companion object can take
 * extension functions.
 */
package com.jetbrains.thinclient.connect

public class ThinClientHelpers private constructor(){
  public companion object
}
