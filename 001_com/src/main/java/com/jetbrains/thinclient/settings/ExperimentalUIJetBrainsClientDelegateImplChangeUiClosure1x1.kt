/*
 * Callable that applies a new-UI change: it first tells the backend to restart, then runs the
 * local update with the stored on/off value.
 */
package com.jetbrains.thinclient.settings

import com.jetbrains.codeWithMe.model.codeWithMeUnattendedHostControlModel
import com.jetbrains.rd.framework.IProtocol

/**
 * The protocol, callback and target state are fixed at construction, so each invocation repeats
 * the same change.
 */
internal class ExperimentalUIJetBrainsClientDelegateImplChangeUiClosure1x1(private val ideBackend: IProtocol,
                                                                           private val updateLocally: (Boolean) -> Unit,
                                                                           private val isEnabled: Boolean) : () -> Unit {

  override fun invoke() {
    // ask the backend to restart before applying the change locally
    ideBackend.codeWithMeUnattendedHostControlModel.backendShouldRestart.fire(0)
    updateLocally(isEnabled)
  }
}
