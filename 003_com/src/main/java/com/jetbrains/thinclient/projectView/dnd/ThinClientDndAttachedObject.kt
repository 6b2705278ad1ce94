package com.jetbrains.thinclient.projectView.dnd

import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode

/**
 * What a drag from the project view carries
 */
internal sealed interface ThinClientDndAttachedObject {
  class ProjectViewItems(val nodes: List<ThinClientProjectViewNode>) : ThinClientDndAttachedObject
}
