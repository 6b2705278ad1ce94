// Stand-in for the rd client's AsyncActionGroupExpandResponseElement: the backend's answer to expanding an action group (its actions' presentations), carried by the event's data context.
package com.jetbrains.rdclient.actions.base

import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.DataKey

class AsyncActionGroupExpandResponseElement(val presentations: List<ActionPresentation>) {
  class ActionPresentation(val id: String, val presentation: PresentationModel)

  class PresentationModel(val text: String)

  companion object {
    @JvmField
    val KEY: DataKey<AsyncActionGroupExpandResponseElement> = DataKey.create("AsyncActionGroupExpandResponseElement")

    @JvmStatic
    fun fromEvent(event: AnActionEvent): AsyncActionGroupExpandResponseElement? = event.getData(KEY)
  }
}
