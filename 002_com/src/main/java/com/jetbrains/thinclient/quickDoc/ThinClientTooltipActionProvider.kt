package com.jetbrains.thinclient.quickDoc

import com.intellij.openapi.project.Project
import com.jetbrains.rd.ide.model.TextControlId
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.SequentialLifetimes
import kotlinx.coroutines.runBlocking

/**
 * Gives the hover tooltip that the backend computes for a text control and offset; each request ends the previous one
 */
internal class ThinClientTooltipActionProvider {
  val currentLifetime = SequentialLifetimes(Lifetime.Eternal)

  fun getTooltipHtml(project: Project, textControlId: TextControlId, offset: Int): String? = runBlocking {
    ThinClientTooltipActionProviderGetTooltipActionHoverTooltipClosure(project, this@ThinClientTooltipActionProvider, textControlId, offset)
      .invoke(this).html
  }
}
