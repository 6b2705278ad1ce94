// Stand-in for the IDE platform's top-level runInEdt: runs the action on the event thread, at once when already there.
@file:JvmName("RunInEdtKt")

package com.intellij.openapi.application

import java.awt.EventQueue

fun runInEdt(modalityState: ModalityState? = null, runnable: () -> Unit) {
  if (EventQueue.isDispatchThread()) runnable() else invokeLater(modalityState, runnable)
}
