// Stand-in for the IDE platform's LightVirtualFile: a virtual file kept in memory, in no directory.
package com.intellij.testFramework;

import com.intellij.openapi.vfs.VirtualFile;

public class LightVirtualFile extends VirtualFile {
  public LightVirtualFile() {
  }

  @Override
  public VirtualFile getParent() {
    return null;
  }
}
