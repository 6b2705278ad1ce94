package com.jetbrains.thinclient.fs

import com.jetbrains.codeWithMe.model.RdFileProperties
import com.jetbrains.rd.ide.model.RdFileId

/** A file of the backend, as its last snapshot describes it. */
class ThinClientVirtualFile(val id: RdFileId, @Volatile var properties: RdFileProperties) {
  val name: String
    get() = properties.name

  val path: String
    get() = properties.path

  val isDirectory: Boolean
    get() = properties.isDirectory

  val length: Long
    get() = properties.length

  override fun toString(): String = "ThinClientVirtualFile($id, $path)"
}
