// Stand-in for the rd client's debugger value presentation: sets a node's presentation from the backend's value properties.
@file:JvmName("ValuePresentationKt")

package com.jetbrains.rdclient.debugger

import com.intellij.xdebugger.frame.XValueNode
import com.jetbrains.rd.ide.model.ValuePropertiesModelBase
import javax.swing.Icon

fun computePresentation(node: XValueNode, icon: Icon?, properties: ValuePropertiesModelBase) {
  node.setPresentation(icon, properties.type, properties.value, properties.hasChildren)
}
