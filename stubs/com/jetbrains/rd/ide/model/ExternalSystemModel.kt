// Stand-in for the generated rd model ExternalSystemModel: the backend's events of the external system (build tool) tasks it runs, each carrying its task's id.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.util.reactive.Signal

data class RdExternalSystemTaskId(val id: Long)

interface ExternalSystemIdHolder {
  val id: RdExternalSystemTaskId
}

data class ExternalSystemTaskStarted(override val id: RdExternalSystemTaskId, val projectPath: String) : ExternalSystemIdHolder

data class ExternalSystemTaskOutput(override val id: RdExternalSystemTaskId, val text: String, val stdOut: Boolean) : ExternalSystemIdHolder

data class ExternalSystemTaskFinished(override val id: RdExternalSystemTaskId, val success: Boolean) : ExternalSystemIdHolder

class ExternalSystemModel {
  val taskEvents: Signal<ExternalSystemIdHolder> = Signal()
}
