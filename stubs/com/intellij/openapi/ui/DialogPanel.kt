// Stand-in for the IDE platform's DialogPanel: a panel whose bound values are written back by apply() and re-read by reset(), with validators run on apply.
package com.intellij.openapi.ui

import java.awt.LayoutManager
import javax.swing.JPanel

open class DialogPanel(layout: LayoutManager? = null) : JPanel(layout) {
  private val applyCallbacks = ArrayList<() -> Unit>()
  private val resetCallbacks = ArrayList<() -> Unit>()
  private val validators = ArrayList<() -> ValidationInfo?>()

  fun registerBinding(apply: () -> Unit, reset: () -> Unit) {
    applyCallbacks.add(apply)
    resetCallbacks.add(reset)
  }

  fun registerValidatorOnApply(validator: () -> ValidationInfo?) {
    validators.add(validator)
  }

  /** The validators' findings for the current input. */
  fun validateAll(): List<ValidationInfo> = validators.mapNotNull { it() }

  fun apply() {
    applyCallbacks.forEach { it() }
  }

  fun reset() {
    resetCallbacks.forEach { it() }
  }
}
