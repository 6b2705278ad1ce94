package com.jetbrains.thinclient.fs

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.components.service
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.logger
import com.jetbrains.codeWithMe.model.RdFileProperties
import com.jetbrains.codeWithMe.model.RdFindFileParams
import com.jetbrains.codeWithMe.model.VfsModel
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.framework.RdTaskResult
import com.jetbrains.rd.ide.model.RdFileId
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdclient.client.protocol
import com.jetbrains.rdclient.connection.ClientSessionListener
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ConcurrentHashMap

/** The client's mirror of the backend's files: kept in step with the snapshots the backend's VFS model sends. */
class ThinClientVirtualFileManager {
  @Suppress("PropertyName")
  @Volatile
  internal var _model: VfsModel? = null

  val model: VfsModel
    get() = _model ?: throw IllegalStateException("The file system model is not initialized")

  private val files = ConcurrentHashMap<RdFileId, ThinClientVirtualFile>()

  /** How long the manager is bound to the backend's model */
  @Volatile
  var lifetime: Lifetime = Lifetime.Eternal
    private set

  /** Binds the manager to the backend's file system model of [protocol] for [lifetime]. */
  fun initialize(protocol: IProtocol, lifetime: Lifetime) {
    this.lifetime = lifetime
    ThinClientVirtualFileManagerInitializeClosure(protocol, this, lifetime).invoke()
    lifetime.onTermination { files.clear() }
  }

  /** The file the backend knows under [id], if a snapshot of it came. */
  fun findFileById(id: RdFileId): ThinClientVirtualFile? = files[id]

  /** The mirrored file at [path], if a snapshot of it came. */
  fun findMirroredFile(path: String): ThinClientVirtualFile? = files.values.firstOrNull { it.path == path }

  /** Asks the backend for a file; the answer's snapshot is synced into the mirror (under [fileId] when given); a failed or cancelled call answers no file. */
  fun findFileAsync(lifetime: Lifetime, request: RdFindFileParams, fileId: RdFileId? = null): CompletableFuture<ThinClientVirtualFile?> {
    val result = CompletableFuture<ThinClientVirtualFile?>()
    val syncSnapshot = ThinClientVirtualFileManagerFindFileAsyncClosure4(request, this, fileId)
    // The wait for the answer: ended by the answer, or, when the lifetime ends first, answering no file
    val waiting = lifetime.createNested()
    waiting.onTermination { result.complete(null) }
    model.findFile.start(lifetime, request).result.advise(waiting) { answer ->
      if (answer is RdTaskResult.Fault) LOG.warn(answer.error)
      if (answer != null) {
        result.complete(syncSnapshot((answer as? RdTaskResult.Success)?.value))
        waiting.terminate()
      }
    }
    return result
  }

  /** Applies a snapshot of the backend's: a new file is created, a known one takes the new properties (an initial snapshot does not replace known ones). */
  fun syncFile(id: RdFileId, isInitial: Boolean, properties: RdFileProperties): ThinClientVirtualFile {
    val file = files.computeIfAbsent(id) { ThinClientVirtualFile(id, properties) }
    if (!isInitial) file.properties = properties
    return file
  }

  /** Binds the manager when the client's session with the backend is ready. */
  class Listener : ClientSessionListener {
    override fun appSessionInitialized(lifetime: Lifetime, appSession: ClientAppSession) {
      getInstance().initialize(appSession.protocol, lifetime)
    }
  }

  companion object {
    @JvmField
    val LOG: Logger = logger<ThinClientVirtualFileManager>()

    @JvmStatic
    fun getInstance(): ThinClientVirtualFileManager = service()
  }
}
