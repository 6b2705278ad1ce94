package com.jetbrains.thinclient.build

import com.intellij.build.events.BuildEvent
import com.intellij.openapi.project.Project
import com.jetbrains.rd.ide.model.BuildEventModel
import com.jetbrains.rd.ide.model.ThinClientBuildModel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdclient.protocol.ProtocolProjectExtListener

/**
 * Shows the backend's build events in the project's Build view and its sync events in the Sync view
 */
class ThinClientBuildModelListener : ProtocolProjectExtListener<ThinClientBuildModel>(ThinClientBuildModel::class.java) {
  override fun extensionCreated(lifetime: Lifetime, project: Project, model: ThinClientBuildModel) {
    model.buildEvents.advise(lifetime, ThinClientBuildModelListenerExtensionCreatedInlinedSyncFromModelClosure(project, model))
    model.syncEvents.advise(lifetime, ThinClientBuildModelListenerExtensionCreatedInlinedSyncFromModelClosure2(project, model))
  }
}

// Flow guards of the two forwarding closures: the build view's is set, the sync view's clear (their normal path)
internal fun buildViewFlag(): Int = 1

internal fun syncViewFlag(): Int = 0

/** The platform's build event for the backend's */
internal fun BuildEventModel.fromProtocolModel(project: Project, model: ThinClientBuildModel): BuildEvent = ProtocolBuildEvent(this)

private class ProtocolBuildEvent(private val event: BuildEventModel) : BuildEvent {
  override fun getId(): Any = event.id
  override fun getParentId(): Any? = event.parentId
  override fun getEventTime(): Long = event.eventTime
  override fun getMessage(): String = event.message
  override fun toString(): String = event.message
}
