// Stand-in for the IDE platform's NavBarModelExtension: an extension that gives the navigation bar its leaf element, the children of an element and their texts.
package com.intellij.ide.navigationToolbar

import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.extensions.ExtensionPointName

interface NavBarModelExtension {
  fun getPresentableText(`object`: Any?): String?

  fun getLeafElement(dataContext: DataContext): Any? = null

  fun processChildren(`object`: Any, rootElement: Any?, processor: (Any) -> Boolean): Boolean = true

  companion object {
    @JvmField
    val EP_NAME: ExtensionPointName<NavBarModelExtension> = ExtensionPointName("com.intellij.navbar")
  }
}
