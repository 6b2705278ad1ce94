package com.jetbrains.thinclient.fs

import com.jetbrains.rd.ide.model.RdFileId

/** The file system of the backend's files; the manager is fetched when first needed. */
class ThinClientVirtualFileSystem {
  private val manager: ThinClientVirtualFileManager by lazy(ThinClientVirtualFileSystemManagerClosure2)

  fun findFileById(id: RdFileId): ThinClientVirtualFile? = manager.findFileById(id)

  companion object {
    const val PROTOCOL: String = "thinclient"
  }
}
