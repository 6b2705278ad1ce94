/*
 * Clone creates a fresh thin-client instance and fills it through copyTo, so the copy keeps this
 * type.
 */
package com.jetbrains.thinclient.execution

import com.intellij.openapi.externalSystem.settings.ExternalProjectSettings

class ThinClientExternalProjectSettings : ExternalProjectSettings() {
    override fun clone(): ExternalProjectSettings = ThinClientExternalProjectSettings().also { copyTo(it) }
}
