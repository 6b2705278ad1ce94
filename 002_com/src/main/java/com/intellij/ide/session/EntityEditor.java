package com.intellij.ide.session;

// Edits an entry of a SessionProxy when an item is added to it (reached through the reflection helper).
interface EntityEditor {
}
