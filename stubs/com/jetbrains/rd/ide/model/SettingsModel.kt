// Stand-in for the generated rd model SettingsModel: editor settings the backend and the client keep in step.
@file:JvmName("SettingsModelKt")

package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.util.reactive.Property
import java.util.WeakHashMap

class SettingsModel {
  val docCommentRendering: Property<Boolean> = Property(false)
  val breadcrumbsShown: Property<Boolean> = Property(true)
  val breadcrumbsAbove: Property<Boolean> = Property(false)

  /** The backend asks the client to save its settings now; the answer tells whether they were saved. */
  val saveSettings: com.jetbrains.rd.framework.impl.RdCall<Unit, Boolean> = com.jetbrains.rd.framework.impl.RdCall()
}

private val models = WeakHashMap<Protocol, SettingsModel>()

val Protocol.settingsModel: SettingsModel
  get() = synchronized(models) { models.getOrPut(this) { SettingsModel() } }
