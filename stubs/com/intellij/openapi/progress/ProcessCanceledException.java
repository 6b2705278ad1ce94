// Stand-in for the IDE platform's ProcessCanceledException: a blocking task was cancelled through its progress indicator.
package com.intellij.openapi.progress;

public class ProcessCanceledException extends RuntimeException {
}
