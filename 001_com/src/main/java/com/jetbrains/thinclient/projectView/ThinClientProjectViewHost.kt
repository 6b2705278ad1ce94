package com.jetbrains.thinclient.projectView

import com.intellij.ide.projectView.ProjectView
import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.RdProjectViewAsyncPane
import com.jetbrains.codeWithMe.model.RdProjectViewBeControlPane
import com.jetbrains.codeWithMe.model.projectViewModel
import com.jetbrains.rd.platform.util.lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.reactive.AddRemove
import com.jetbrains.rdclient.services.IdeBackend
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.runBlocking

/**
 * Shows the backend's project view panes in the project's Project tool window, each while the backend has it (a
 * project service that the project makes when it opens)
 */
internal class ThinClientProjectViewHost private constructor(val project: Project) {
  private val paneLifetimes = ConcurrentHashMap<String, LifetimeDefinition>()

  init {
    runBlocking { ThinClientProjectViewHostClosure(this@ThinClientProjectViewHost).invoke(this) }
  }

  fun bindWithModel() {
    val projectView = ProjectView.getInstance(project)
    IdeBackend.getInstance(project).protocol.projectViewModel.panes.adviseAddRemove(project.lifetime) { kind, id, paneModel ->
      when (kind) {
        AddRemove.Add -> {
          val paneLifetime = project.lifetime.createNested()
          paneLifetimes.put(id, paneLifetime)?.terminate()
          when (paneModel) {
            is RdProjectViewAsyncPane -> {
              val pane = ThinClientProjectViewPane(project, paneModel)
              projectView.addProjectPane(pane)
              paneLifetime.onTermination { projectView.removeProjectPane(pane) }
            }
            is RdProjectViewBeControlPane -> paneModel.root.view(paneLifetime) { rootLifetime, root ->
              if (root != null) ThinClientProjectViewHostBindWithModelClosure1x1(this, rootLifetime, paneModel).invoke(root)
            }
          }
        }
        AddRemove.Remove -> paneLifetimes.remove(id)?.terminate()
      }
    }
  }

  companion object {
    @JvmStatic
    fun getInstance(project: Project): ThinClientProjectViewHost = project.service()
  }
}
