// Stand-in for the rd models of the backend's external system events: an event tagged with the id of the task it belongs to.
package com.jetbrains.rd.ide.model

data class ExternalSystemTaskIdModel(val id: Long)

open class ExternalSystemIdHolder(val id: ExternalSystemTaskIdModel)
