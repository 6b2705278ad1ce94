package com.intellij.ide.state;

// The data of a usage-statistics event that EventLogger.logDataEvent logs (read through the reflection helper).
public interface EventData {
}
