package com.jetbrains.thinclient.debugger

import com.intellij.xdebugger.XSourcePosition
import com.intellij.xdebugger.impl.XSourcePositionImpl
import com.jetbrains.codeWithMe.model.CodeWithMeSourcePositionModel

// The backend's source position as a local one
fun CodeWithMeSourcePositionModel.fromModel(): XSourcePosition? = XSourcePositionImpl.create(filePath, line)
