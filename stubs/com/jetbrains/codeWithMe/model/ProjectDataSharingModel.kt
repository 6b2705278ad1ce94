// Stand-in for the generated rd model of the backend's project sharing: whether it shares the project with guests while they wait in the lobby.
@file:JvmName("ProjectDataSharingModelKt")

package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.util.reactive.Property
import java.util.WeakHashMap

class ProjectDataSharingModel {
  val projectShareDuringLobby: Property<Boolean> = Property(false)
}

private val models = WeakHashMap<Protocol, ProjectDataSharingModel>()

val Protocol.projectDataSharingModel: ProjectDataSharingModel
  get() = synchronized(models) { models.getOrPut(this) { ProjectDataSharingModel() } }
