/*
 * When invoked on a coroutine scope, looks up the project's filter-provider protocol model and
 * subscribes a handler to its showConsole source.
 */
package com.jetbrains.thinclient.filters

import com.intellij.openapi.project.Project
import com.jetbrains.rd.ide.model.filterProviderModel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdclient.client.frontendProjectSession
import com.jetbrains.rdclient.client.protocolModel
import kotlinx.coroutines.CoroutineScope

/**
 * Implements the suspend function type directly, so an instance can be passed wherever a suspend
 * CoroutineScope block is expected.
 */
internal class FrontendFilterProviderInitializerExecuteClosure2(private val project: Project) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val filterProviderModel = project.frontendProjectSession.protocolModel.filterProviderModel
        // Subscription is never terminated: it lives as long as the application.
        filterProviderModel.showConsole.advise(Lifetime.Eternal, FrontendFilterProviderInitializerExecuteClosure2x1)
    }
}
