/*
 * Package-private callback that receives one Breakpoint on each handle call.
 */
package com.intellij.ide.thinclient2;

import com.intellij.ide.async.Breakpoint;

interface SessionHandler{

  void handle(final Breakpoint event);

}
