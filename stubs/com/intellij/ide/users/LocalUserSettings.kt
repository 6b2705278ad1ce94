// Stand-in for the IDE platform's LocalUserSettings (older package): the user name that the client shows to others.
package com.intellij.ide.users

object LocalUserSettings {
  val userName: String
    get() = com.intellij.remoteDev.util.LocalUserSettings.userName
}
