package com.jetbrains.thinclient.quickDoc

import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.intellij.platform.backend.documentation.DocumentationTarget
import com.jetbrains.rd.ide.model.TextControlId
import com.jetbrains.rd.platform.util.lifetime
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.SequentialLifetimes

/**
 * Gives the documentation targets of an editor position (a project service): one [ThinClientDocumentationTarget] whose
 * quick doc session the backend opens for the text control and offset
 */
class ThinClientEditorDocumentationTargetProvider private constructor(val project: Project) {
  private val sessionLifetimes = SequentialLifetimes(project.lifetime)

  /**
   * The lifetime of the next quick doc session: it ends the session of the previous target
   */
  val nextLifetime: Lifetime
    get() = sessionLifetimes.next()

  fun documentationTargets(editorId: TextControlId, offset: Int): List<DocumentationTarget> =
    listOf(ThinClientDocumentationTarget(this, editorId, offset))

  companion object {
    @JvmStatic
    fun getInstance(project: Project): ThinClientEditorDocumentationTargetProvider = project.service()
  }
}
