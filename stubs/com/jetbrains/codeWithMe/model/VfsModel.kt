// Stand-in for the generated rd model of the backend's file system: file snapshots it sends, the find-file call it answers.
@file:JvmName("VfsModelKt")

package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.framework.IRdDynamic
import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.ide.model.RdFileId
import com.jetbrains.rd.util.reactive.Signal
import java.util.WeakHashMap

data class RdFileProperties(val name: String, val path: String, val isDirectory: Boolean, val length: Long)

data class RdFileSnapshot(val id: RdFileId, val isInitial: Boolean, val properties: RdFileProperties)

data class RdFindFileParams(val path: String)

class VfsModel(override val protocol: IProtocol?) : IRdDynamic {
  val updates: Signal<RdFileSnapshot> = Signal()
  val findFile: RdCall<RdFindFileParams, RdFileSnapshot?> = RdCall()
}

private val models = WeakHashMap<IProtocol, VfsModel>()

val IProtocol.vfsModel: VfsModel
  get() = synchronized(models) { models.getOrPut(this) { VfsModel(this) } }
