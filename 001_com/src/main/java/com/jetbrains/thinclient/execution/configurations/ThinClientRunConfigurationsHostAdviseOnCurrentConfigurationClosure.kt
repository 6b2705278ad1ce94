/*
 * Wraps a host and model as a suspending function value that, when invoked, calls the host's
 * adviseOnCurrentConfiguration with the stored model.
 */
package com.jetbrains.thinclient.execution.configurations

import com.jetbrains.codeWithMe.model.CodeWithMeRunConfigurationsModel
import kotlinx.coroutines.CoroutineScope

internal class ThinClientRunConfigurationsHostAdviseOnCurrentConfigurationClosure(
  private val host: ThinClientRunConfigurationsHost,
  private val model: CodeWithMeRunConfigurationsModel,
) : suspend (CoroutineScope) -> Unit {
  /**
   * The scope argument goes unused and the host call runs directly in the invoking coroutine.
   */
  override suspend fun invoke(scope: CoroutineScope) {
    host.adviseOnCurrentConfiguration(model)
  }
}
