// Stand-in for the generated rd model of the backend's run configurations: the configurations by key, the selected one, and whether one is being changed.
@file:JvmName("CodeWithMeRunConfigurationsModelKt")

package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.util.reactive.OptProperty
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.ViewableMap
import java.util.WeakHashMap

data class CodeWithMeRunConfigurationModel(val name: String, val uniqueId: String)

class CodeWithMeRunConfigurationsModel {
  val configurations: ViewableMap<String, CodeWithMeRunConfigurationModel> = ViewableMap()
  val selectedConfiguration: Property<String?> = Property(null)
  val configurationIsChanging: OptProperty<Boolean> = OptProperty()
}

private val models = WeakHashMap<Protocol, CodeWithMeRunConfigurationsModel>()

val Protocol.codeWithMeRunConfigurationsModel: CodeWithMeRunConfigurationsModel
  get() = synchronized(models) { models.getOrPut(this) { CodeWithMeRunConfigurationsModel() } }
