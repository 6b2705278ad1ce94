// Stand-in for rd's obfuscated lobby client interface `a` (the Code With Me client's transport to the lobby server).
package com.intellij.codeWithMe.B;

import com.jetbrains.codeWithMe.B.U;
import com.jetbrains.codeWithMe.B.W;
import com.jetbrains.codeWithMe.B.b;
import com.jetbrains.codeWithMe.B.t;

public interface a {
  /** Asks the lobby what the session offers to a client of this version. */
  U B(b clientVersion);

  /** The lobby this client talks to. */
  Object B();

  /** Asks the lobby to join the session with this description; the lobby's join reply. */
  W B(t joinDescription);
}
