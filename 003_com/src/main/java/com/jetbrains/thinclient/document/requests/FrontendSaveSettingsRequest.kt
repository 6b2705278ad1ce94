package com.jetbrains.thinclient.document.requests

import com.jetbrains.rd.ide.model.RdRequest
import com.jetbrains.rd.ide.model.RdSaveSettingsRequest
import com.jetbrains.rdclient.requests.FrontendSimpleRequest

/**
 * Asks the backend to save its settings, as the frontend's save-and-sync handler is about to do
 */
internal class FrontendSaveSettingsRequest(
  private val forceSavingAllSettings: Boolean,
  private val flushSettings: Boolean,
) : FrontendSimpleRequest() {
  override fun createModel(): RdRequest = RdSaveSettingsRequest(forceSavingAllSettings, flushSettings)

  override fun debugDescription(): String =
    "Save settings (forceSavingAllSettings=$forceSavingAllSettings, flushSettings=$flushSettings)"
}
