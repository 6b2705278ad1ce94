package com.intellij.ide.state;

// The field/value list of a usage-statistics event that EventLogger builds (its add calls go through the
// reflection helper).
public class EventBuilder {
}
