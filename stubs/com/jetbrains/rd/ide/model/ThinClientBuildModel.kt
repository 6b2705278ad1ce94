// Stand-in for the generated rd model ThinClientBuildModel: a project's build and sync events from the backend, for the client's Build and Sync views.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.util.reactive.Signal

data class BuildEventModel(
  val buildId: Long,
  val id: Long,
  val parentId: Long?,
  val message: String,
  val eventTime: Long,
)

class ThinClientBuildModel {
  val buildEvents: Signal<BuildEventModel> = Signal()
  val syncEvents: Signal<BuildEventModel> = Signal()
}
