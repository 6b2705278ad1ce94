/*
 * Connects the manager to the protocol's VFS model by storing the model on the manager and then
 * passing each incoming file snapshot to the manager's sync with its initial flag and properties.
 */
package com.jetbrains.thinclient.fs

import com.jetbrains.codeWithMe.model.VfsModel
import com.jetbrains.codeWithMe.model.vfsModel
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.framework.protocolOrThrow
import com.jetbrains.rd.platform.protocol.asRdDispatcher
import com.jetbrains.rd.util.lifetime.Lifetime

internal class ThinClientVirtualFileManagerInitializeClosure(
  private val protocol: IProtocol,
  private val manager: ThinClientVirtualFileManager,
  private val lifetime: Lifetime,
) : () -> Unit {

  override fun invoke(): Unit  {
    val vfsModel : VfsModel = protocol.vfsModel
    manager._model = vfsModel
    // Handlers run on the background scheduler and stop when the lifetime ends.
    vfsModel.updates.adviseOn(lifetime, vfsModel.protocolOrThrow.scheduler.asRdDispatcher.backgroundScheduler) { snapshot ->
      manager.syncFile(snapshot.id, snapshot.isInitial, snapshot.properties)
    }
  }

}
