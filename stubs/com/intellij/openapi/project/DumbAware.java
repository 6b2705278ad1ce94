// Stand-in for the IDE platform's DumbAware: marks an action that may run while indexes are being built.
package com.intellij.openapi.project;

public interface DumbAware {
}
