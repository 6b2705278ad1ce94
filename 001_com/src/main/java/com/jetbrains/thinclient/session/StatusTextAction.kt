/*
 * When invoked, sets the owner's status panel text to the bundle message for messageKey, formatted
 * with messageArg.
 */
package com.jetbrains.thinclient.session

import com.jetbrains.thinclient.CodeWithMeGuestBundle

private class StatusTextAction(private val owner: StatusWidget, private val messageArg: String) : () -> Unit {
  private val messageKey: String = ""

  override fun invoke() {
    owner.statusPanel.text = CodeWithMeGuestBundle.message(messageKey, messageArg)
  }
}
