// Stand-in for the IDE platform's Semaphore: a count of holders; waitFor() blocks until it is back to zero.
package com.intellij.util.concurrency;

public class Semaphore {
  private int holders;

  public synchronized void down() {
    holders++;
  }

  public synchronized void up() {
    if (holders > 0 && --holders == 0) notifyAll();
  }

  public synchronized void waitFor() {
    try {
      while (holders > 0) wait();
    }
    catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
  }
}
