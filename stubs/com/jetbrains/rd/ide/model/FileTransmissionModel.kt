// Stand-in for the generated rd model FileTransmissionModel: files that the backend sends to the client in chunks, and the transmission settings the client gives the backend.
@file:JvmName("FileTransmissionModelKt")

package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.util.reactive.Property
import java.util.WeakHashMap

// A file of the backend that the client asks for
data class FileTransmissionRequest(val id: Int, val fileName: String)

class FileTransmissionModel {
  /** Whether the backend compresses the chunks it sends (the client's registry setting). */
  val compression: Property<Boolean> = Property(false)

  /** The backend's answer to a request: the file's content, chunk by chunk. */
  val receiveFile: RdCall<FileTransmissionRequest, List<ByteArray>> = RdCall()
}

private val models = WeakHashMap<Protocol, FileTransmissionModel>()

val Protocol.fileTransmissionModel: FileTransmissionModel
  get() = synchronized(models) { models.getOrPut(this) { FileTransmissionModel() } }
