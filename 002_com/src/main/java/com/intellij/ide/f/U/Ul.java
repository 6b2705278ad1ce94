/*
 * Subclass of UQ adding nothing; both constructors only delegate to UQ.
 */
package com.intellij.ide.async.U;

public class Ul extends UQ {
  public Ul() {}

  public Ul(String data) {
    super(data);
  }
}
