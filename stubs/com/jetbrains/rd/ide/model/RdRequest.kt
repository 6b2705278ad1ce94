// Stand-in for the generated rd models of the frontend's requests to the backend: the request kinds that the client sends.
package com.jetbrains.rd.ide.model

abstract class RdRequest

class RdSaveAllRequest : RdRequest() {
  override fun toString(): String = "RdSaveAllRequest"
}

class RdRefreshRequest : RdRequest() {
  override fun toString(): String = "RdRefreshRequest"
}

class RdSaveSettingsRequest(val forceSavingAllSettings: Boolean, val flushSettings: Boolean) : RdRequest() {
  override fun toString(): String = "RdSaveSettingsRequest(forceSavingAllSettings=$forceSavingAllSettings, flushSettings=$flushSettings)"
}
