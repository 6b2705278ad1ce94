package com.jetbrains.thinclient.build

import com.intellij.build.SyncViewManager
import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.jetbrains.rd.ide.model.BuildEventModel
import com.jetbrains.rd.ide.model.ThinClientBuildModel

class ThinClientBuildModelListenerExtensionCreatedInlinedSyncFromModelClosure2(
  private val project: Project,
  private val model: ThinClientBuildModel
) : (BuildEventModel) -> Unit {
  override fun invoke(event: BuildEventModel) {
    // Forward the protocol event to the sync view only while the flag is clear
    when (syncViewFlag()) {
      0 -> project.service<SyncViewManager>()
      else -> return
    }.onEvent(event.buildId, event.fromProtocolModel(project, model))
  }
}
