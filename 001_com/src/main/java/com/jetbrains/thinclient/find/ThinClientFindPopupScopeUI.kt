package com.jetbrains.thinclient.find

import com.intellij.find.impl.FindPopupPanel
import com.intellij.find.impl.FindPopupScopeUI
import com.intellij.openapi.Disposable
import com.intellij.openapi.rd.createLifetime
import com.intellij.usages.UsageInfoAdapter
import com.intellij.util.Processor

/** The scope row of the client's Find in Files popup: the search itself runs on the backend ([ThinClientFindInProjectHost]), its rows drawn as the backend presents them */
class ThinClientFindPopupScopeUI(private val findPopupPanel: FindPopupPanel) : FindPopupScopeUI {
  init {
    findPopupPanel.resultsTable.setDefaultRenderer(Any::class.java, ThinClientFindInProjectTableCellRenderer())
  }

  override fun findUsages(searching: Disposable, stringToFind: String, caseSensitive: Boolean, processor: Processor<in UsageInfoAdapter>) {
    ThinClientFindInProjectHost.getInstance(findPopupPanel.project).findUsages(searching.createLifetime(), stringToFind, caseSensitive, processor)
  }
}
