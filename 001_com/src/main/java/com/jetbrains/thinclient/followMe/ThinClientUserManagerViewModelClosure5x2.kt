/*
 * Wraps a start-following call as a no-argument function, so calling it follows the captured user.
 */
package com.jetbrains.thinclient.followMe

import com.jetbrains.codeWithMe.model.RdUserModel

internal class ThinClientUserManagerViewModelClosure5x2(
  private val thinClientUserManager: ThinClientUserManager,
  private val user: RdUserModel
) : () -> Unit {

  override fun invoke() {
    thinClientUserManager.startFollowing(user)
  }
}
