package com.jetbrains.thinclient.projectView

import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.actionSystem.PlatformCoreDataKeys
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode

/**
 * The project view nodes selected in the tree of this data context
 */
internal fun DataContext.getThinClientNodes(): List<ThinClientProjectViewNode> =
  getData(PlatformCoreDataKeys.SELECTED_ITEMS)?.filterIsInstance<ThinClientProjectViewNode>() ?: emptyList()
