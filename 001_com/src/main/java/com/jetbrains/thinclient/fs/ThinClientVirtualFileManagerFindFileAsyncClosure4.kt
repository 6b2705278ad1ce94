/*
 * Turns the snapshot returned by an asynchronous file lookup into a virtual file by handing it to
 * the manager's sync.
 */
package com.jetbrains.thinclient.fs

import com.jetbrains.codeWithMe.model.RdFileSnapshot
import com.jetbrains.codeWithMe.model.RdFindFileParams
import com.jetbrains.rd.ide.model.RdFileId

internal class ThinClientVirtualFileManagerFindFileAsyncClosure4(private val request: RdFindFileParams, private val manager: ThinClientVirtualFileManager, private val fileId: RdFileId?) :
  (RdFileSnapshot?) -> ThinClientVirtualFile? {

  private val logPrefix: String = ""


  override fun invoke(it: RdFileSnapshot?): ThinClientVirtualFile? {
    // A null snapshot means nothing was found, so the request is logged as a warning and null is
    // returned.
    return if (it == null) {
      ThinClientVirtualFileManager.LOG.warn(logPrefix + request)
      null
    } else {
      // An explicitly requested id wins over the one reported in the snapshot
      manager.syncFile(fileId ?: it.id, true, it.properties)
    }
  }

}
