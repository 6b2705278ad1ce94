// Stand-in for the IDE platform's top-level invokeLater: runs the action later on the application's event thread.
@file:JvmName("InvokeLaterKt")

package com.intellij.openapi.application

fun invokeLater(modalityState: ModalityState? = null, runnable: () -> Unit) {
  if (modalityState == null) ApplicationManager.getApplication().invokeLater(runnable)
  else ApplicationManager.getApplication().invokeLater(runnable, modalityState)
}
