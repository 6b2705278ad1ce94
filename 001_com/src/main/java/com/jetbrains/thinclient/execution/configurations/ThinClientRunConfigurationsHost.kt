package com.jetbrains.thinclient.execution.configurations

import com.intellij.execution.impl.RunManagerImpl
import com.intellij.execution.impl.RunnerAndConfigurationSettingsImpl
import com.intellij.openapi.project.Project
import com.intellij.openapi.startup.ProjectActivity
import com.jetbrains.codeWithMe.model.CodeWithMeRunConfigurationsModel
import com.jetbrains.codeWithMe.model.codeWithMeRunConfigurationsModel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.AddRemove
import com.jetbrains.rdclient.client.protocol
import com.jetbrains.thinclient.getFrontendAppSessionOrNull
import kotlinx.coroutines.launch

/**
 * Mirrors the backend's run configurations into the project's run manager: each configuration of the model becomes
 * a local settings entry (removed again when the backend drops it), and the backend's selection is followed
 */
class ThinClientRunConfigurationsHost(val project: Project, val serviceLifetime: Lifetime) {
  // model key of a configuration -> unique id of its local settings
  val modelKeyToUniqueId: MutableMap<String, String> = HashMap()

  fun bindWithModel(model: CodeWithMeRunConfigurationsModel) {
    val runManagerImpl = RunManagerImpl.getInstanceImpl(project)
    val added = HashMap<String, RunnerAndConfigurationSettingsImpl>()
    model.configurations.adviseAddRemove(serviceLifetime) { kind, key, configuration ->
      when (kind) {
        AddRemove.Add -> {
          val settings = RunnerAndConfigurationSettingsImpl(configuration.name, configuration.uniqueId)
          added[key] = settings
          modelKeyToUniqueId[key] = configuration.uniqueId
          runManagerImpl.addConfiguration(settings)
        }
        AddRemove.Remove -> {
          val settings = added.remove(key) ?: return@adviseAddRemove
          ThinClientRunConfigurationsHostBindWithModelClosure2x2(this, key, runManagerImpl, settings, model).invoke()
        }
      }
    }
    serviceLifetime.coroutineScope.launch(block = ThinClientRunConfigurationsHostAdviseOnCurrentConfigurationClosure(this, model))
  }

  // Follows the configuration the backend selects
  fun adviseOnCurrentConfiguration(model: CodeWithMeRunConfigurationsModel) {
    val runManagerImpl = RunManagerImpl.getInstanceImpl(project)
    model.selectedConfiguration.advise(serviceLifetime) { key ->
      val uniqueId = key?.let { modelKeyToUniqueId[it] } ?: return@advise
      runManagerImpl.findSettingsByUniqueId(uniqueId)?.let { runManagerImpl.selectedConfiguration = it }
    }
  }

  /** Binds the project's host to the backend's run configurations model once the project has opened */
  class StartupActivity : ProjectActivity {
    override suspend fun execute(project: Project) {
      val protocol = getFrontendAppSessionOrNull()?.protocol ?: return
      val lifetime = protocol.lifetime.createNested()
      ThinClientRunConfigurationsHost(project, lifetime).bindWithModel(protocol.codeWithMeRunConfigurationsModel)
    }
  }
}
