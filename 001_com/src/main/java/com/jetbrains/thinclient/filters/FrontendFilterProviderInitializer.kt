/*
 * Holds one shared logger for the package, tagged with FrontendFilterProviderInitializer.
 */
package com.jetbrains.thinclient.filters

import com.intellij.openapi.diagnostic.Logger

internal val LOG: Logger = Logger.getInstance(FrontendFilterProviderInitializer::class.java)
