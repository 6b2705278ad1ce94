package com.jetbrains.thinclient.debugger

import com.intellij.xdebugger.XSourcePosition
import com.jetbrains.codeWithMe.model.CodeWithMeSourcePositionModel

// The backend's source position as a local one
fun fromModel(model: CodeWithMeSourcePositionModel): XSourcePosition? = model.fromModel()
