/*
 * Parameterless callback that unbinds a run configuration from its model: it drops the id mapping
 * and the configuration, then selects a new stub under the same id if a change is in progress.
 */
package com.jetbrains.thinclient.execution.configurations

import com.intellij.execution.impl.RunManagerImpl
import com.intellij.execution.impl.RunnerAndConfigurationSettingsImpl
import com.jetbrains.codeWithMe.model.CodeWithMeRunConfigurationsModel
import com.jetbrains.rd.util.lifetime.isAlive

internal class ThinClientRunConfigurationsHostBindWithModelClosure2x2(
    private val host: ThinClientRunConfigurationsHost,
    private val modelUniqueId: String,
    private val runManagerImpl: RunManagerImpl,
    private val settings: RunnerAndConfigurationSettingsImpl,
    private val model: CodeWithMeRunConfigurationsModel,
) : () -> Unit {
    override fun invoke() {
        // Once the host's service lifetime has ended, nothing is removed or selected.
        if (!host.serviceLifetime.isAlive) {
            return
        }
        host.modelKeyToUniqueId.remove(modelUniqueId)
        runManagerImpl.removeConfiguration(settings)
        // While the configuration is being changed, keep a stub selected in its place
        if (model.configurationIsChanging.valueOrNull != true) {
            return
        }
        runManagerImpl.selectedConfiguration =
            ThinClientConfigurationStubs.createAndAddStubSettings(runManagerImpl, host.project, modelUniqueId)
    }
}
