package com.jetbrains.thinclient.debugger

import com.intellij.openapi.project.Project
import com.intellij.xdebugger.impl.XSourcePositionImpl
import com.jetbrains.rd.ide.model.TextControlId
import com.jetbrains.rd.ui.icons.fromModel
import kotlinx.coroutines.runBlocking
import javax.swing.Icon

/**
 * The icons of the line breakpoints that the backend offers at a position of an editor
 */
class ThinClientBreakpointIconProvider(val project: Project) {
  fun getIcons(textControlId: TextControlId, position: XSourcePositionImpl): List<Icon> {
    val icons = runBlocking(block = ThinClientBreakpointIconProviderGetIconIconsClosure(this, textControlId, position))
    return icons.map { it.fromModel() }
  }
}
