/*
 * Adapts a LinkConnectionFlow to a ConnectionStep. The name is copied once at construction, and
 * proceed calls connect.
 */
package com.jetbrains.thinclient.connect.result

import com.jetbrains.thinclient.link.LinkConnectionFlow

internal class LinkConnector(
  private val linkFlow: LinkConnectionFlow,
) : ConnectionStep {

  override val name: String = linkFlow.name

  override suspend fun proceed() {
    linkFlow.connect()
  }
}
