package com.jetbrains.thinclient.fs

import com.intellij.openapi.vfs.VirtualFileSystem
import com.jetbrains.codeWithMe.model.RdFindFileParams
import com.jetbrains.rd.ide.model.RdFileId

/** The file system of the backend's files (registered for [PROTOCOL]); the manager is fetched when first needed. */
class ThinClientVirtualFileSystem : VirtualFileSystem() {
  private val manager: ThinClientVirtualFileManager by lazy(ThinClientVirtualFileSystemManagerClosure2)

  fun findFileById(id: RdFileId): ThinClientVirtualFile? = manager.findFileById(id)

  override fun getProtocol(): String = PROTOCOL

  /** The backend's file at [path], asked of the backend while the manager is bound to it */
  override fun findFileByPath(path: String): ThinClientVirtualFile? = manager.findFileAsync(manager.lifetime, RdFindFileParams(path)).get()

  companion object {
    const val PROTOCOL: String = "thinclient"
  }
}
