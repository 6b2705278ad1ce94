/*
 * Holds a file-private logger under FrontendLocaleAndRegionExtListener's class.
 */
package com.jetbrains.thinclient.settings

import com.intellij.openapi.diagnostic.Logger

private val logger = Logger.getInstance(FrontendLocaleAndRegionExtListener::class.java)
