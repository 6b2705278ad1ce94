package com.jetbrains.thinclient.settings

import com.intellij.codeInsight.actions.ReaderModeSettings
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.components.Service
import com.intellij.openapi.components.service
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.editor.ex.EditorSettingsExternalizable
import com.intellij.openapi.project.Project
import com.intellij.openapi.rd.util.launchBackground
import com.intellij.openapi.startup.ProjectActivity
import com.jetbrains.rd.ide.model.DocRenderModel
import com.intellij.util.application
import com.jetbrains.rd.ide.model.SettingsModel
import com.jetbrains.rd.ide.model.settingsModel
import com.jetbrains.rd.platform.util.lifetime
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdclient.client.protocol
import com.jetbrains.rdclient.connection.ClientSessionListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Keeps the client's editor settings in step with the backend's: the backend's values are applied as they come, and the
 * client's own are sent back on every synchronization round of the current session (a round every two seconds).
 */
@Service(Service.Level.APP)
class SettingsSynchronizer {
  /** The session of the connected backend; null while none is connected. */
  val sessionFlow: MutableStateFlow<SynchronizationSession?> = MutableStateFlow(null)

  private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

  init {
    scope.launch {
      sessionFlow.collectLatest(SettingsSynchronizerClosure1x1())
    }
  }

  /** Runs the action on every synchronization round of the current session, for as long as the caller's coroutine lives. */
  suspend fun onSync(action: suspend () -> Unit) {
    sessionFlow.collectLatest(SettingsSynchronizerOnSyncClosure2(action))
  }

  /** The synchronization rounds of one connected session. */
  class SynchronizationSession {
    private val rounds = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    suspend fun sync() {
      rounds.emit(Unit)
    }

    suspend fun collect(action: suspend () -> Unit) {
      rounds.collect(SettingsSynchronizerSynchronizationSessionCollectClosure2(action))
    }
  }

  /** Joins a client session's settings model to the synchronizer. */
  class Listener : ClientSessionListener {
    override fun appSessionInitialized(lifetime: Lifetime, appSession: ClientAppSession) {
      initialize(lifetime, appSession.protocol.settingsModel)
    }

    private fun initialize(lifetime: Lifetime, settingsModel: SettingsModel) {
      val instance = getInstance()
      // the backend's values are applied to the client's settings
      settingsModel.docCommentRendering.advise(lifetime, SettingsSynchronizerListenerInitializeClosure1x2)
      settingsModel.breadcrumbsShown.advise(lifetime, SettingsSynchronizerListenerInitializeClosure1x3)
      settingsModel.breadcrumbsAbove.advise(lifetime, SettingsSynchronizerListenerInitializeClosure1x4)
      instance.sessionFlow.value = SynchronizationSession()
      lifetime.onTermination(SettingsSynchronizerListenerInitializeClosure2(instance))
      lifetime.launchBackground(SettingsSynchronizerListenerInitializeClosure1x5(instance, this, settingsModel))
    }

    /** Sends the client's settings to the backend. */
    fun updateSettings(settingsModel: SettingsModel) {
      val editorSettings = EditorSettingsExternalizable.getInstance()
      settingsModel.docCommentRendering.set(editorSettings.isDocCommentRenderingEnabled)
      settingsModel.breadcrumbsShown.set(editorSettings.isBreadcrumbsShown)
      settingsModel.breadcrumbsAbove.set(editorSettings.isBreadcrumbsAbove)
    }
  }

  /** On project open, sends the project's reader mode to the backend, and again on every synchronization round. */
  class Activity : ProjectActivity {
    override suspend fun execute(project: Project) {
      project.lifetime.launchBackground(SettingsSynchronizerActivityExecuteClosure2(project, this))
    }

    /** Sends the project's reader mode to the backend. */
    fun updateReaderModeSettings(project: Project, model: DocRenderModel) {
      model.readerModeEnabled.set(ReaderModeSettings.getInstance(project).enabled)
    }
  }

  companion object {
    internal val logger: Logger = Logger.getInstance(SettingsSynchronizer::class.java)

    fun getInstance(): SettingsSynchronizer = application.service<SettingsSynchronizer>()
  }
}
