/*
 * For each unattended-host session emitted to it, this collector hooks a spy on EDT events that
 * reports to the project's frame synchronizer model, then syncs the project's frame. Everything it
 * uses comes from the project. The spy's disposable is nested in the project lifetime, so the spy
 * is dropped when that lifetime ends.
 */
package com.jetbrains.thinclient.session

import com.intellij.ide.IdeEventQueue
import com.intellij.openapi.project.Project
import com.intellij.openapi.rd.createNestedDisposable
import com.jetbrains.rd.ide.model.ideFrameSynchronizerModel
import com.jetbrains.rd.platform.util.lifetime
import com.jetbrains.rdclient.client.frontendProjectSession
import com.jetbrains.rdclient.client.protocolModel
import com.jetbrains.thinclient.lux.event.EdtEventsSpy
import com.jetbrains.thinclient.services.FrontendIdeFrameSynchronizer
import com.jetbrains.thinclient.unattendedHost.UnattendedHostSession
import kotlinx.coroutines.flow.FlowCollector

private class FrameSyncCollector(private val project: Project) : FlowCollector<UnattendedHostSession> {
	// The frame synchronizer model comes from the project's frontend session, not from the emitted session.
	suspend fun syncSession(session: UnattendedHostSession) {
		val ideFrameSynchronizerModel = project.frontendProjectSession.protocolModel.ideFrameSynchronizerModel
		// The spy is registered before syncProject runs, so it is already in place during the
		// sync.
		IdeEventQueue.getInstance().addPostprocessor(EdtEventsSpy(ideFrameSynchronizerModel), project.lifetime.createNestedDisposable())

		FrontendIdeFrameSynchronizer.syncProject(project)
	}

	/**
	 * The collector keeps no state between emissions, and each value goes straight to syncSession.
	 */
	override suspend fun emit(value: UnattendedHostSession) {
		this.syncSession(value)
	}
}
