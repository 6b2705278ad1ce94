package com.jetbrains.thinclient.navbar

import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.NavBarElementModel

/**
 * An element of the navigation bar as the backend describes it, linked to the element shown after it
 */
internal class ThinClientNavBarView private constructor(
  val project: Project,
  val model: NavBarElementModel,
  val child: ThinClientNavBarView?,
) {
  val presentableText: String
    get() = model.text

  override fun toString(): String = "ThinClientNavBarView(${model.nodeId}, ${model.text})"

  companion object {
    fun create(project: Project, model: NavBarElementModel, child: ThinClientNavBarView?): ThinClientNavBarView =
      ThinClientNavBarView(project, model, child)
  }
}
