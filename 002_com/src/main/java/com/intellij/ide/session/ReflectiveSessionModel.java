package com.intellij.ide.session;

// The model of an entry's children in a SessionProxy (reached through the reflection helper).
interface ReflectiveSessionModel {
}
