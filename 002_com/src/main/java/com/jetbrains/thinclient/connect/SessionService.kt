/*
 * Application-level service holding one SessionStateModel tied to the service's lifetime;
 * getInstance resolves the single instance from the platform's service container.
 */
package com.jetbrains.thinclient.connect

import com.intellij.openapi.components.Service
import com.intellij.openapi.components.service
import com.jetbrains.rd.platform.codeWithMe.session.state.model.SessionStateModel
import com.jetbrains.rd.platform.util.idea.LifetimedService

@Service(Service.Level.APP)
class SessionService : LifetimedService() {
    companion object {

        @JvmStatic
        fun getInstance(): SessionService = service()
    }

    val sessionState = SessionStateModel(serviceLifetime, true, false)
}
