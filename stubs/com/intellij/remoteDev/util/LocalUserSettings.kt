// Stand-in for the IDE platform's LocalUserSettings: the user name that the client shows to others, kept for this run.
package com.intellij.remoteDev.util

import com.intellij.util.SystemProperties

object LocalUserSettings {
  var userName: String = SystemProperties.getUserName()
}
