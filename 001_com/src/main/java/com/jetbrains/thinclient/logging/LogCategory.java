package com.jetbrains.thinclient.logging;

// Category class of the thin client's general logger (Log.kt, LoggerHolder.kt).
public final class LogCategory {
  private LogCategory() {
  }
}
