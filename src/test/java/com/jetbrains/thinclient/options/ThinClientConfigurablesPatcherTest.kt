/*
 * Checks how the patcher merges the host's Settings pages into the client's. A page id present on
 * both sides keeps the client's page, and the host's copy is moved to that id plus the suffix.
 * Host-only pages keep their ids, and a host child of the shared page is re-parented to the
 * suffixed id.
 */
package com.jetbrains.thinclient.options

import com.intellij.idea.loadDescriptors
import com.intellij.ide.actions.ConfigurablesPatcher
import com.intellij.openapi.options.ConfigurableWithId
import com.intellij.openapi.options.ex.ConfigurableWrapper
import com.jetbrains.codeWithMe.model.RdConfigurableDescriptor
import com.jetbrains.codeWithMe.model.remoteSettingsModel
import com.jetbrains.thinclient.FrontendTestSession
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ThinClientConfigurablesPatcherTest {
  @Test
  fun `the host's Settings pages are merged into the client's, a page of both sides moved aside under a suffixed id`() {
    loadDescriptors()
    FrontendTestSession().use { session ->
      session.protocol.remoteSettingsModel.configurables.set(listOf(
        RdConfigurableDescriptor("demo.shared", "Shared", null),
        RdConfigurableDescriptor("demo.child", "Child", "demo.shared"),
        RdConfigurableDescriptor("demo.hostOnly", "Host only", null)))
      val clientPage = ConfigurableWrapper("demo.shared", "Shared")

      val pages = ConfigurablesPatcher.patch(listOf(clientPage), null)

      val suffix = ThinClientConfigurablesPatcher.FROM_HOST_SUFFIX
      val byId = pages.filterIsInstance<ConfigurableWithId>().associateBy { it.id }
      assertEquals(setOf("demo.shared", "demo.shared$suffix", "demo.child", "demo.hostOnly"), byId.keys)
      // The client's page is kept as the same instance, and it gets non-empty marker text.
      assertTrue(byId["demo.shared"] === clientPage)
      assertTrue(!clientPage.markerText.isNullOrEmpty())
      // On the host, demo.child named demo.shared as its parent; after the merge it points at the
      // host's moved copy.
      assertEquals("demo.shared$suffix", (byId["demo.child"] as ThinClientRemoteConfigurable).parentId)
    }
  }
}
