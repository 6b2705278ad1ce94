// Stand-in for the IDE platform's VirtualFileSystem: the files of one protocol, found by their paths.
package com.intellij.openapi.vfs;

public abstract class VirtualFileSystem {
  public abstract String getProtocol();

  public abstract VirtualFile findFileByPath(String path);
}
