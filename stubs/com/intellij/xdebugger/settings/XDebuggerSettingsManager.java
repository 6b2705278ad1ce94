// Stand-in for the IDE platform's XDebuggerSettingsManager: the application's debugger settings service (no settings of its own here).
package com.intellij.xdebugger.settings;

public class XDebuggerSettingsManager {
}
