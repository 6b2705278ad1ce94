package com.jetbrains.thinclient.unattendedHost

import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.project.Project
import com.jetbrains.rd.platform.codeWithMe.U.x

/**
 * Whether the client is joined to an unattended host: the flag of the connection's set-up, which the connector keeps
 * in the application's user data (false while not connected)
 */
fun isUnattended(@Suppress("UNUSED_PARAMETER") project: Project): Boolean =
  ApplicationManager.getApplication().getUserData(x.setupInfoKey())?.isUnattended == true
