/*
 * Computes an editor's breadcrumbs at an offset from the backend's text control model.
 * computeCrumbs puts a nested project lifetime on the editor and runs a blocking step with the
 * editor and offset. It then reads the crumbs the model holds and wraps each one in an RdCrumb,
 * which takes its text, tooltip and actions from the crumb model.
 */
package com.jetbrains.thinclient.editors.breadcrumbs

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.project.Project
import com.intellij.ui.components.breadcrumbs.Crumb
import com.intellij.xml.breadcrumbs.FileBreadcrumbsCollector
import com.jetbrains.rd.ide.model.CrumbModel
import com.jetbrains.rd.platform.util.lifetime
import com.jetbrains.rdclient.document.textControlModel
import javax.swing.Action
import kotlinx.coroutines.runBlocking

/**
 * Breadcrumbs of an editor of a backend text control: opens a crumbs session at the offset and shows the crumbs that
 * the backend's text control model holds for it
 */
class ThinClientBreadcrumbsCollector : FileBreadcrumbsCollector() {
  override fun computeCrumbs(editor: Editor, offset: Int): Iterable<Crumb> {
    // An editor with no project or no text control model gets an empty list.
    val project = editor.project ?: return emptyList()
    val textControlModel = editor.textControlModel ?: return emptyList()
    // The new nested lifetime is stored on the editor before the blocking step runs with it.
    editor.crumbLifetime = project.lifetime.createNested()
    runBlocking { ThinClientBreadcrumbsCollectorComputeCrumbsClosure1x1(editor, offset).invoke(this) }
    // The crumbs are read only after runBlocking returns, so they are whatever that step left in
    // the model.
    val crumbs = textControlModel.crumbs.value
    logger.trace("Crumbs of ${textControlModel.id} at $offset: ${crumbs.size}")
    return crumbs.map { RdCrumb(project, it) }
  }

  class RdCrumb internal constructor(val project: Project, private val model: CrumbModel) : Crumb {
    override fun getText(): String = model.text

    override fun getTooltip(): String? = model.tooltip

    /**
     * Each model action becomes a Swing Action, built with the action's name.
     */
    override fun getContextActions(): List<Action> =
      model.actions.map { ThinClientBreadcrumbsCollectorRdCrumbGetContextActionsClosure1x1(it, this, it.name) }
  }

  companion object {
    /**
     * One logger is shared by all collectors and is used for the trace of crumb counts.
     */
    internal val logger = Logger.getInstance(ThinClientBreadcrumbsCollector::class.java)
  }
}
