// Stand-in for the IDE platform's ConfigurableWrapper: a registered Settings page (id, name, parent) that may carry a marker text beside its name.
package com.intellij.openapi.options.ex

import com.intellij.openapi.options.ConfigurableWithId

open class ConfigurableWrapper(override val id: String, override val displayName: String, val parentId: String? = null) : ConfigurableWithId {
  var markerText: String? = null
    private set

  fun setMarkerText(text: String?) {
    markerText = text
  }

  override fun toString(): String = "ConfigurableWrapper($id)"
}
