package com.jetbrains.thinclient.options

import com.intellij.openapi.options.ConfigurableWithId

/** A Settings page of the host, shown in the client's Settings; its id and parent may be moved aside when a client page has the same id. */
class ThinClientRemoteConfigurable(id: String, override val displayName: String, parentId: String?) : ConfigurableWithId {
  override var id: String = id
    private set

  var parentId: String? = parentId
    private set

  fun overrideId(newId: String) {
    id = newId
  }

  fun overrideParentId(newParentId: String) {
    parentId = newParentId
  }

  override fun toString(): String = "ThinClientRemoteConfigurable($id)"

  companion object {
    // Flow guard of the obfuscator: null on the normal path
    @JvmStatic
    fun flowGuard(): Any? = null
  }
}
