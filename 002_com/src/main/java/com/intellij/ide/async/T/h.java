package com.intellij.ide.async.T;

// Flow-guard holder of the obfuscated code: two static ints that A reads. f() is 0 on the normal path; U() is not
// 0 on the normal path (there A checks the dialog's content before accepting and guards a null message).
class h {
  private static int f;
  private static int U = 1;

  static int f() {
    return f;
  }

  static int U() {
    return U;
  }
}
