/*
 * Holds one shared logger whose category is the ClientIdentity class.
 */
package com.jetbrains.thinclient.session

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.logger

object LoggerHolder {
    val log: Logger = logger<ClientIdentity>()
}
