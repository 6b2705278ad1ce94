package com.jetbrains.thinclient.telephony

import com.intellij.idea.loadDescriptors
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.intellij.openapi.project.ex.ProjectManagerEx
import com.jetbrains.codeWithMe.model.RdUserModel
import com.jetbrains.codeWithMe.model.TelephonyModel
import com.jetbrains.codeWithMe.model.TelephonyProperties
import com.jetbrains.rd.platform.codeWithMe.users.UserManager
import com.jetbrains.rdclient.client.ClientProjectSessionImpl
import com.jetbrains.rdclient.protocol.ProtocolExtListener
import com.jetbrains.thinclient.FrontendTestSession
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class ThinClientTelephonyManagerTest {
  private val project = object : Project {
    override fun getName() = "telephony-demo"
    override fun isDisposed() = false
    override fun dispose() {}
  }

  @Test
  fun `a call session follows the backend's telephony switch and mirrors the other users' cameras`() {
    loadDescriptors()
    FrontendTestSession().use { session ->
      project.service<ClientSessionsManager>().registerSession({}, ClientProjectSessionImpl(session.appSession.clientId, project, session.appSession))
      runBlocking { ProjectManagerEx.getInstanceEx().openProject(project).join() }
      try {
        val userManager = UserManager.getInstance(project)
        val me = RdUserModel("me", "Me", isLocal = true)
        val colleague = RdUserModel("colleague", "Colleague")
        userManager.users.add(me)
        userManager.users.add(colleague)
        val model = TelephonyModel()
        model.guestUserTelephonyProperties.set(TelephonyProperties())
        ProtocolExtListener.fireExtensionCreated(session.protocol, model)
        val manager = ThinClientTelephonyManager.getInstance()
        assertNull(manager.session.value)

        model.isEnabled.set(true)
        val call = manager.session.value!!
        val cameras = ArrayList<Pair<Boolean, RdUserModel>>()
        call.userEnabledCamera.advise(session.lifetime) { cameras += it }
        val theirs = TelephonyProperties()
        userManager.getUserProperties(colleague)!!.telephonyProperty.set(theirs)
        userManager.getUserProperties(me)!!.telephonyProperty.set(TelephonyProperties().apply { isCameraEnabled.set(true) })
        theirs.isCameraEnabled.set(true)
        assertEquals(listOf(false to colleague, true to colleague), cameras)

        model.isEnabled.set(false)
        assertNull(manager.session.value)
        assertNull(model.guestUserTelephonyProperties.value)
      }
      finally {
        ProjectManagerEx.getInstanceEx().closeProject(project)
      }
    }
  }
}
