// Stand-in for the IDE platform's VirtualFile: a file of the IDE's virtual file system, in its parent directory.
package com.intellij.openapi.vfs;

public abstract class VirtualFile {
  public abstract VirtualFile getParent();
}
