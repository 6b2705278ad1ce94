// Stand-in for the IDE platform's Editor: a text editor (the project only hands it on).
package com.intellij.openapi.editor;

public interface Editor {
}
