// Stand-in for the generated rd model BeAbstractPopup: a popup that the backend describes (title and BeDSL content) and wants the frontend to show.
package com.jetbrains.rd.ide.model

import com.jetbrains.ide.model.uiautomation.BeControl

open class BeAbstractPopup(val title: String?, val content: BeControl)
