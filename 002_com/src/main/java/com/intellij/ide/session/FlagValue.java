package com.intellij.ide.session;

// The flag value that DatedFileEntry.matcher checks a license target's flags against (through the reflection helper).
public class FlagValue {
}
