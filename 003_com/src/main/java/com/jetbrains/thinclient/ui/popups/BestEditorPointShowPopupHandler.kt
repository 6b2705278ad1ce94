/*
 * Declares the file-private logger keyed to BestEditorPointShowPopupHandler.
 */
package com.jetbrains.thinclient.ui.popups

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.logger

private val logger: Logger = logger<BestEditorPointShowPopupHandler>()
