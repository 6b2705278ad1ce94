/*
 * Builds a duration property seeded from the stored delay between connection retries and saves
 * each convertible edit back to ClientConnectionSettings. Unlike the sibling properties, it takes
 * no model, so one setting is read and written with no remote or local choice.
 */
package com.jetbrains.thinclient.unattendedHost.controlCenter.tab

import com.jetbrains.rd.platform.codeWithMe.controlCenter.tab.connectionWidget.property.ConnectionConfigDurationEntry
import com.jetbrains.rd.platform.codeWithMe.controlCenter.tab.connectionWidget.property.ConnectionConfigDurationProperty
import com.jetbrains.rd.platform.codeWithMe.controlCenter.tab.connectionWidget.property.ConnectionPropertyFactory
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.session.connection.ClientConnectionSettings

internal class ClientConnectionConfigInternalWidgetModelDelayBetweenConnectionRetriesPropertyClosure2(
    private val lifetime: Lifetime,
) : Function0<ConnectionConfigDurationProperty> {
    /**
     * Each call creates a new property bound to the same lifetime.
     */
    override fun invoke(): ConnectionConfigDurationProperty {
        val delayBetweenConnectionRetries = ClientConnectionSettings.getDelayBetweenConnectionRetries()
        return ConnectionPropertyFactory.createDurationProperty(lifetime, delayBetweenConnectionRetries) { entry: ConnectionConfigDurationEntry ->
            val newDelay = entry.toKotlinDurationOrNull() ?: return@createDurationProperty
            ClientConnectionSettings.setDelayBetweenConnectionRetries(newDelay)
        }
    }
}
