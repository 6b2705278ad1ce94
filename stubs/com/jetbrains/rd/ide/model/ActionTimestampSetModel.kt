// Stand-in for the generated rd model ActionTimestampSetModel: the timestamps by which the backend finds the frontend's data context of an action.
package com.jetbrains.rd.ide.model

data class ActionTimestampSetModel(val timestamps: List<Int>)
