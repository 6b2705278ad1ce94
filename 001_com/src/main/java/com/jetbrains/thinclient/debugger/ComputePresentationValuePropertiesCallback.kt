/*
 * Handles each value-properties update for a debugger value: stores marker state on the owner,
 * renders the node with the model's icon, then subscribes to the owner's full-value evaluator for
 * the owner's lifetime.
 */
package com.jetbrains.thinclient.debugger

import com.intellij.xdebugger.frame.XValueNode
import com.jetbrains.codeWithMe.model.CodeWithMeValuePropertiesModel
import com.jetbrains.rd.ide.model.ValuePropertiesModelBase
import com.jetbrains.rd.ui.icons.fromModel
import com.jetbrains.rdclient.debugger.computePresentation
import javax.swing.Icon

internal class ComputePresentationValuePropertiesCallback(
  private val owner: ThinClientNamedValue,
  private val node: XValueNode,
) : (ValuePropertiesModelBase) -> Unit {
  override fun invoke(properties: ValuePropertiesModelBase) {
    // Throws ClassCastException if the update is not a CodeWithMe model.
    val model = properties as CodeWithMeValuePropertiesModel
    owner.marker = model.valueMarker
    owner.canMark = model.canMarkValue
    val icon: Icon? = model.icon?.fromModel()
    computePresentation(node, icon, properties)
    owner.model.fullValueEvaluator.advise(owner.lifetime, ThinClientNamedValueComputePresentationClosure1x1x1x1(node, owner))
  }
}
