package com.jetbrains.thinclient.log;

// Category class of the logger in LogHolder.kt.
public final class LogCategory {
  private LogCategory() {
  }
}
