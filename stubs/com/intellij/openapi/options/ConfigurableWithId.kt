// Stand-in for the IDE platform's ConfigurableWithId: a Settings page with an id.
package com.intellij.openapi.options

interface ConfigurableWithId : Configurable {
  val id: String
}
