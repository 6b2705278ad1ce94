/*
 * Logs a warning, then sets the connector's connectedState to true.
 */
package com.jetbrains.thinclient.session

private class WarnAndEnableAction(private val thinClientConnector: ThinClientConnector) : () -> Unit {
    fun warnAndEnable() {
        ThinClientConnector.logger.warn(warningMessage)
        // This runs after logging, so the warning always comes before the state change.
        thinClientConnector.connectedState.value = true
    }

    override operator fun invoke() {
        warnAndEnable()
    }

    companion object {
        private val warningMessage = "`".repeat(0)
    }
}
