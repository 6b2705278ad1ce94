/*
 * Ties the client's telephony manager to the backend's telephony model. When the model appears,
 * the listener reacts to its enabled flag and cleans up when the model's lifetime ends. For each
 * telephony session, it feeds the users of the open projects into that session. Every per-session
 * subscription uses the session's lifetime, so they all end together with that session.
 */
package com.jetbrains.thinclient.telephony

import com.intellij.openapi.components.service
import com.intellij.openapi.project.ProjectManager
import com.jetbrains.codeWithMe.model.TelephonyModel
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.platform.codeWithMe.telephony.TelephonyManager
import com.jetbrains.rd.platform.codeWithMe.users.UserManager
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.whenTrue
import com.jetbrains.rdclient.protocol.ProtocolExtListener

/** The client's telephony: a call session while the backend has telephony on; the other users' camera states go into it. */
class ThinClientTelephonyManager : TelephonyManager() {

  /** Joins the manager to the backend's telephony model when the backend creates it. */
  class MyListener : ProtocolExtListener<TelephonyModel>(TelephonyModel::class.java) {
    override fun extensionCreated(lifetime: Lifetime, protocol: Protocol, model: TelephonyModel) {
      val manager = getInstance()
      // Runs the closure each time isEnabled becomes true, within the model's lifetime.
      model.isEnabled.whenTrue(lifetime, ThinClientTelephonyManagerMyListenerExtensionCreatedClosure(manager))
      lifetime.onTermination(ThinClientTelephonyManagerMyListenerExtensionCreatedClosure2(manager))
      // view gives each session value its own lifetime, which ends when the session changes; a
      // null session needs no work.
      manager.session.view(lifetime) { sessionLifetime, telephonySession ->
        if (telephonySession == null) return@view
        sessionLifetime.onTermination(ThinClientTelephonyManagerMyListenerExtensionCreatedClosure3x1(model))
        for (project in ProjectManager.getInstance().openProjects) {
          // Only projects open when the session starts are advised, and among them only those
          // whose user manager already exists.
          val userManager = UserManager.getInstanceIfCreated(project) ?: continue
          userManager.users.advise(sessionLifetime, ThinClientTelephonyManagerMyListenerExtensionCreatedClosure3x2(userManager, sessionLifetime, telephonySession))
        }
      }
    }
  }

  companion object {
    @JvmStatic
    fun getInstance(): ThinClientTelephonyManager = service()
  }
}
