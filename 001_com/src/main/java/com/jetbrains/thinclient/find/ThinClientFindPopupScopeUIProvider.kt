/*
 * Creates the find popup's scope UI, returning a new ThinClientFindPopupScopeUI bound to the given
 * panel on every call.
 */
package com.jetbrains.thinclient.find

import com.intellij.find.impl.FindPopupPanel
import com.intellij.find.impl.FindPopupScopeUI
import com.intellij.find.impl.FindPopupScopeUIProvider

class ThinClientFindPopupScopeUIProvider : FindPopupScopeUIProvider {
  override fun create(findPopupPanel: FindPopupPanel): FindPopupScopeUI {
    return ThinClientFindPopupScopeUI(findPopupPanel)
  }
}
