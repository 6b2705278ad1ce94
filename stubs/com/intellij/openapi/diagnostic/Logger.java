// Stand-in for the IDE platform's Logger: writes each message with its category to stderr.
package com.intellij.openapi.diagnostic;

public class Logger {
  private final String category;

  private Logger(String category) {
    this.category = category;
  }

  public static Logger getInstance(String category) {
    return new Logger(category);
  }

  public static Logger getInstance(Class<?> cl) {
    return new Logger(cl.getName());
  }

  public boolean isDebugEnabled() {
    return false;
  }

  public void debug(String message) {
  }

  public void info(String message) {
    log("INFO", message, null);
  }

  public void info(String message, Throwable t) {
    log("INFO", message, t);
  }

  public void warn(String message) {
    log("WARN", message, null);
  }

  public void warn(Throwable t) {
    log("WARN", String.valueOf(t), t);
  }

  public void warn(String message, Throwable t) {
    log("WARN", message, t);
  }

  public void error(String message) {
    log("ERROR", message, null);
  }

  public void error(Throwable t) {
    log("ERROR", String.valueOf(t), t);
  }

  public void error(String message, Throwable t) {
    log("ERROR", message, t);
  }

  private void log(String level, String message, Throwable t) {
    System.err.println(level + " [" + category + "] " + message);
    if (t != null) t.printStackTrace();
  }

  public boolean isTraceEnabled() {
    return false;
  }

  public void trace(String message) {
  }
}
