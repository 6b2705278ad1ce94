/*
 * Builds a duration property for the reconnection timeout, seeded from the model's stored duration
 * and units. Each edit is routed to the remote or local timeout in ReconnectionTimeoutSettings.
 * The edit callback passes two guards first: getBreakpointTypes() must be null, and the entry must
 * convert to a Kotlin Duration.
 */
package com.jetbrains.thinclient.unattendedHost.controlCenter.tab

import com.jetbrains.rd.platform.codeWithMe.CodeWithMePlatformBundle
import com.jetbrains.rd.platform.codeWithMe.connection.reconnect.ReconnectionTimeoutSettings
import com.jetbrains.rd.platform.codeWithMe.controlCenter.tab.connectionWidget.property.ConnectionConfigDurationEntry
import com.jetbrains.rd.platform.codeWithMe.controlCenter.tab.connectionWidget.property.ConnectionConfigDurationProperty
import com.jetbrains.rd.platform.codeWithMe.controlCenter.tab.connectionWidget.property.ConnectionPropertyFactory
import com.jetbrains.rd.util.lifetime.Lifetime

internal class ClientConnectionConfigInternalWidgetModelReconnectionTimeoutPropertyClosure2(
    private val lifetime: Lifetime,
    private val model: ClientConnectionConfigInternalWidgetModel,
) : Function0<ConnectionConfigDurationProperty> {
    override fun invoke(): ConnectionConfigDurationProperty {
        return ConnectionPropertyFactory.createDurationProperty(
            lifetime,
            CodeWithMePlatformBundle.message(""),
            model.reconnectionTimeoutDuration.toLong(model.reconnectionTimeoutUnits),
            model.reconnectionTimeoutUnits,
        ) { entry: ConnectionConfigDurationEntry ->
            if (ClientConnectionConfigurationWidgetState.getBreakpointTypes() != null) {
                return@createDurationProperty
            }
            // Entries that do not convert are ignored the same way, leaving both timeouts
            // unchanged.
            val timeout = entry.toKotlinDurationOrNull() ?: return@createDurationProperty
            // Here the remote or local target depends only on model.isRemoteDev(), not on
            // getBreakpointTypes() as in the retries-limit property.
            if (model.isRemoteDev()) {
                ReconnectionTimeoutSettings.setRemoteReconnectionTimeout(timeout)
            } else {
                ReconnectionTimeoutSettings.setLocalReconnectionTimeout(timeout)
            }
        }
    }
}
