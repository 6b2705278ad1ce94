// Stand-in for the IDE platform's CliResult: the exit code and message that a command line handed to the application ends with.
package com.intellij.ide;

public final class CliResult {
  public static final CliResult OK = new CliResult(0, null);

  private final int returnCode;
  private final String message;

  public CliResult(int returnCode, String message) {
    this.returnCode = returnCode;
    this.message = message;
  }

  public int getReturnCode() {
    return returnCode;
  }

  public String getMessage() {
    return message;
  }

  @Override
  public String toString() {
    return message == null ? String.valueOf(returnCode) : returnCode + ": " + message;
  }
}
