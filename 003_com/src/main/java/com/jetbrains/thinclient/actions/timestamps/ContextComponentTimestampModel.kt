/*
 * Gives a transient timestamp model equality based on the component its reference points to at the
 * time of comparison.
 */
package com.jetbrains.thinclient.actions.timestamps

import com.jetbrains.rd.ide.model.TransientTimestampModel
import java.awt.Component
import java.lang.ref.Reference

class ContextComponentTimestampModel(private val componentRef: Reference<Component?>) : TransientTimestampModel() {
  override fun equals(other: Any?): Boolean {
    if (other !== this) {
      if (other == null) {
        return false
      }

      if (other.javaClass != this.javaClass) {
        return false
      }

      val otherNode = other as ContextComponentTimestampModel
      // Both referents are read now, so two models whose references are both cleared compare
      // equal.
      val thisValue: Component? = componentRef.get()
      val otherValue: Component? = otherNode.componentRef.get()
      if (thisValue != otherValue) {
        return false
      }
    }

    return true
  }

  override fun hashCode(): Int {
    val component: Component? = componentRef.get()
    if (component != null) {
      // While the component is reachable it is mixed into the base hash; once cleared, only
      // super.hashCode() remains.
      return 31 * super.hashCode() + component.hashCode()
    }

    return super.hashCode()
  }
}
