/*
 * Returns the MSYS SSH agent directory from MsysSshAgentBinariesLocator on each invocation.
 */
package com.jetbrains.thinclient.sshAgentProxy

import java.io.File

internal object SshAgentProxyEndPointGetIsolatedAgentConnectorClosure2x1 : () -> File {
    override fun invoke(): File =
        MsysSshAgentBinariesLocator.msysSshAgentDirectory
}
