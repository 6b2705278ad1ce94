package com.jetbrains.thinclient.build

import com.intellij.build.BuildViewManager
import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.jetbrains.rd.ide.model.BuildEventModel
import com.jetbrains.rd.ide.model.ThinClientBuildModel

class ThinClientBuildModelListenerExtensionCreatedInlinedSyncFromModelClosure(
  private val project: Project,
  private val model: ThinClientBuildModel
) : (BuildEventModel) -> Unit {
  override fun invoke(event: BuildEventModel) {
    // Forward the protocol event to the build view only while the flag is set
    when (buildViewFlag()) {
      0 -> return
      else -> project.service<BuildViewManager>()
    }.onEvent(event.buildId, event.fromProtocolModel(project, model))
  }
}
