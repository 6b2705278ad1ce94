package com.jetbrains.thinclient

import javax.swing.SwingUtilities

/**
 * Waits until [condition] holds, trying every 20 ms and failing ("timed out") once [timeoutMillis] have passed;
 * with [pumpEdt] the event thread's queue is flushed before each new try.
 */
internal fun waitFor(timeoutMillis: Long = 4_000, pumpEdt: Boolean = false, condition: () -> Boolean) {
  val deadline = System.currentTimeMillis() + timeoutMillis
  while (!condition()) {
    check(System.currentTimeMillis() < deadline) { "timed out" }
    if (pumpEdt) SwingUtilities.invokeAndWait { }
    Thread.sleep(20)
  }
}
