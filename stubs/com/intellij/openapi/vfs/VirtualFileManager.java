// Stand-in for the IDE platform's VirtualFileManager: the file systems registered on the com.intellij.virtualFileSystem extension point, by their protocol.
package com.intellij.openapi.vfs;

import com.intellij.openapi.extensions.ExtensionPointName;

public final class VirtualFileManager {
  private static final ExtensionPointName<VirtualFileSystem> EP_NAME = new ExtensionPointName<>("com.intellij.virtualFileSystem");
  private static final VirtualFileManager instance = new VirtualFileManager();

  public static VirtualFileManager getInstance() {
    return instance;
  }

  public VirtualFileSystem getFileSystem(String protocol) {
    for (VirtualFileSystem fileSystem : EP_NAME.getExtensionList()) {
      if (fileSystem.getProtocol().equals(protocol)) return fileSystem;
    }
    return null;
  }
}
