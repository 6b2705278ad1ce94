package com.intellij.ide.async.session;

// A licence target that is scheduled (DatedFileEntry.matcher checks it through the reflection helper).
public interface Scheduled {
}
