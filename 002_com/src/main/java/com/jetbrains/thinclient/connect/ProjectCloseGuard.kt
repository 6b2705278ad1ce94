package com.jetbrains.thinclient.connect

import com.intellij.openapi.project.ex.ProjectManagerEx
import com.jetbrains.rd.util.reactive.fire

/**
 * Decides whether the closeSignal may be fired based on the open projects.
 */
object ProjectCloseGuard {

    /**
     * Fires the closeSignal only when every open project can be closed.
     */
    fun fireIfAllCanClose() {
        val allCanClose = ProjectManagerEx.getOpenProjects().all { project ->
            ProjectManagerEx.getInstanceEx().canClose(project)
        }
        if (allCanClose) fireCloseSignal()
    }

    /**
     * Unconditionally fires the closeSignal.
     */
    fun fireCloseSignal() {
        ThinClientModelHolder.getInstance().closeSignal.fire()
    }
}
