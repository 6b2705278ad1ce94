package com.intellij.ide.bugreport;

// Owner of a ReflectiveRunAction; its members are reached by key through ArgPacker only.
public interface BugReportHandler {
}
