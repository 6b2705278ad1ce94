package com.intellij.ide.async.session;

// A license target that is scheduled (DatedFileEntry.matcher checks it through the reflection helper).
public interface Scheduled {
}
