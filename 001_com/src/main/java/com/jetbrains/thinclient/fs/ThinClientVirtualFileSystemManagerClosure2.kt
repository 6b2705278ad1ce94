/*
 * Supplies the shared virtual file manager instance each time it is invoked.
 */
package com.jetbrains.thinclient.fs

internal object ThinClientVirtualFileSystemManagerClosure2 : () -> ThinClientVirtualFileManager {

  override fun invoke(): ThinClientVirtualFileManager  {
    return ThinClientVirtualFileManager.getInstance()
  }

}
