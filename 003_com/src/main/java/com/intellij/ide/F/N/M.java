package com.intellij.ide.F.N;

/** A failed account request: the error result of {@link Fa}'s requests. */
public class M extends u {
  private final Throwable cause;

  public M(Throwable cause) {
    this.cause = cause;
  }

  /** The result used when waiting for a request gives up (no cause known). */
  public static M F_4() {
    return new M(null);
  }

  public Throwable getCause() {
    return cause;
  }
}
