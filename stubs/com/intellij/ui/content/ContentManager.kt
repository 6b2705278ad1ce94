// Stand-in for the IDE platform's ContentManager: the tabs of a tool window and the selected one.
package com.intellij.ui.content

import java.util.concurrent.CopyOnWriteArrayList

class ContentManager {
  private val list = CopyOnWriteArrayList<Content>()

  @Volatile
  var selectedContent: Content? = null
    private set

  val contents: Array<Content?>
    get() = list.toTypedArray()

  fun addContent(content: Content) {
    list.add(content)
    if (selectedContent == null) selectedContent = content
  }

  fun setSelectedContent(content: Content) {
    selectedContent = content
  }
}
