package com.jetbrains.thinclient.fs

import com.intellij.openapi.vfs.VirtualFile
import com.jetbrains.codeWithMe.model.RdFileProperties
import com.jetbrains.rd.ide.model.RdFileId

/** A file of the backend, as its last snapshot describes it. */
class ThinClientVirtualFile(val id: RdFileId, @Volatile var properties: RdFileProperties) : VirtualFile() {
  val name: String
    get() = properties.name

  val path: String
    get() = properties.path

  val isDirectory: Boolean
    get() = properties.isDirectory

  val length: Long
    get() = properties.length

  /** The directory that holds the file, when a snapshot of it came */
  override fun getParent(): ThinClientVirtualFile? = ThinClientVirtualFileManager.getInstance().findMirroredFile(path.substringBeforeLast('/'))

  override fun toString(): String = "ThinClientVirtualFile($id, $path)"
}
