package com.jetbrains.thinclient.quickDoc

import com.intellij.openapi.project.Project
import com.intellij.platform.backend.documentation.DocumentationTarget
import com.jetbrains.rd.ide.model.TextControlId
import com.jetbrains.rd.platform.util.lifetime
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.SequentialLifetimes
import java.util.concurrent.ConcurrentHashMap

/**
 * Gives the documentation targets of an editor position: one [ThinClientDocumentationTarget] whose quick doc session
 * the backend opens for the text control and offset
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
    private val providers = ConcurrentHashMap<Project, ThinClientEditorDocumentationTargetProvider>()

    @JvmStatic
    fun getInstance(project: Project): ThinClientEditorDocumentationTargetProvider =
      providers.computeIfAbsent(project) { ThinClientEditorDocumentationTargetProvider(it) }
  }
}
