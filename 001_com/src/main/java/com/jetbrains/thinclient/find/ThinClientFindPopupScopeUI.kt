package com.jetbrains.thinclient.find

import com.intellij.find.impl.FindPopupPanel
import com.intellij.find.impl.FindPopupScopeUI

/** The scope row of the client's Find in Files popup: the search itself runs on the backend ([ThinClientFindInProjectHost]) */
class ThinClientFindPopupScopeUI(private val findPopupPanel: FindPopupPanel) : FindPopupScopeUI
