/*
 * Supplies a single shared predicate over actions, usable wherever an AnAction-to-Boolean function
 * is expected.
 */
package com.jetbrains.thinclient.unattendedHost.controlCenter.parts

import com.intellij.openapi.actionSystem.AnAction

// Filter that accepts every action.
internal object BackendControlCenterChildPopupCreateAndShowPopupClosure : Function1<AnAction, Boolean> {
    /**
     * The argument is never inspected, so the result never depends on the action.
     */
    override fun invoke(action: AnAction): Boolean {
        return true
    }
}
