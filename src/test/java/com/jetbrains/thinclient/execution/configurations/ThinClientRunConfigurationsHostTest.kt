/*
 * Checks that the run configurations held in the backend's run configuration map show up by name
 * in the client's RunManagerImpl, and that the backend's selected key selects the matching
 * configuration there. While configurationIsChanging is set, removing the selected configuration
 * does not clear it: a stub named by its key takes its place and stays selected.
 */
package com.jetbrains.thinclient.execution.configurations

import com.intellij.execution.impl.RunManagerImpl
import com.jetbrains.codeWithMe.model.CodeWithMeRunConfigurationModel
import com.jetbrains.codeWithMe.model.codeWithMeRunConfigurationsModel
import com.jetbrains.thinclient.ConnectedClient
import com.jetbrains.thinclient.waitFor
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ThinClientRunConfigurationsHostTest {
  @Test
  fun `the backend's run configurations and selection are mirrored into the run manager, a changing one keeps a stub selected`() {
    ConnectedClient().use { client ->
      val model = client.protocol.codeWithMeRunConfigurationsModel
      model.configurations["k1"] = CodeWithMeRunConfigurationModel("Main", "Application.Main")
      val runManager = RunManagerImpl.getInstanceImpl(client.project)
      // Mirroring happens asynchronously, so the test waits until the first configuration has
      // arrived.
      waitFor { runManager.allSettings.isNotEmpty() }
      model.configurations["k2"] = CodeWithMeRunConfigurationModel("Tests", "JUnit.Tests")
      assertEquals(listOf("Main", "Tests"), runManager.allSettings.map { it.name })

      // The selection is set again on every poll until the run manager reports "Tests", or the 5
      // 000 ms limit ends the wait.
      waitFor(5_000) {
        model.selectedConfiguration.value = "k2"
        runManager.selectedConfiguration?.name == "Tests"
      }
      assertEquals("Tests", runManager.selectedConfiguration?.name)

      model.configurationIsChanging.set(true)
      model.configurations.remove("k2")
      // Because a change is in progress, removing "k2" leaves a stub named after the key "k2",
      // still after "Main", rather than dropping the entry.
      assertEquals(listOf("Main", "k2"), runManager.allSettings.map { it.name })
      assertEquals("k2", runManager.selectedConfiguration?.name)
    }
  }
}
