/*
 * Declares a module-internal logger whose category comes from the CefBrowserView class.
 */
package com.jetbrains.thinclient.cef

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.logger

internal val LOG: Logger = logger<CefBrowserView>()
