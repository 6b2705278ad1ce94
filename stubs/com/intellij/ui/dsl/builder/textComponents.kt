// Stand-in for the IDE platform's UI DSL text-component cell helpers: rows of a text area and text bound to an observable property.
@file:JvmName("TextComponentsKt")

package com.intellij.ui.dsl.builder

import com.intellij.openapi.observable.properties.ObservableMutableProperty
import javax.swing.JTextArea
import javax.swing.text.JTextComponent

fun <T : JTextArea> Cell<T>.rows(rows: Int): Cell<T> {
  component.rows = rows
  return this
}

/** The component shows the property's value, now and after each change. */
fun <T : JTextComponent> Cell<T>.bindText(property: ObservableMutableProperty<String>): Cell<T> {
  component.text = property.get()
  property.afterChange { component.text = it }
  return this
}
