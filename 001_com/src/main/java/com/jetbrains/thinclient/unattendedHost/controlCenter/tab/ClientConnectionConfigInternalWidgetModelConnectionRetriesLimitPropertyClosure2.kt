/*
 * Builds, on demand, an integer property seeded from the current connection retries limit for
 * remote or local mode, and writes each edited value back to ClientConnectionSettings.
 */
package com.jetbrains.thinclient.unattendedHost.controlCenter.tab

import com.jetbrains.rd.platform.codeWithMe.controlCenter.tab.connectionWidget.property.ConnectionConfigIntProperty
import com.jetbrains.rd.platform.codeWithMe.controlCenter.tab.connectionWidget.property.ConnectionPropertyFactory
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.session.connection.ClientConnectionSettings

internal class ClientConnectionConfigInternalWidgetModelConnectionRetriesLimitPropertyClosure2(
    private val lifetime: Lifetime,
    private val model: ClientConnectionConfigInternalWidgetModel,
) : Function0<ConnectionConfigIntProperty> {
    override fun invoke(): ConnectionConfigIntProperty {
        // The starting value is chosen by model.isRemoteDev() once, at the moment invoke runs.
        val connectionRetriesLimit = ClientConnectionSettings.getConnectionRetriesLimit(model.isRemoteDev())
        return ConnectionPropertyFactory.createIntProperty(lifetime, connectionRetriesLimit) { limit: Int ->
            if (ClientConnectionConfigurationWidgetState.getBreakpointTypes() == null && model.isRemoteDev()) {
                ClientConnectionSettings.setRemoteConnectionRetriesLimit(limit)
            } else {
                ClientConnectionSettings.setLocalConnectionRetriesLimit(limit)
            }
        }
    }
}
