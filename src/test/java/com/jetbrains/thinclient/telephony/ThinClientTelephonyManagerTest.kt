/*
 * Drives the thin client's telephony manager through a TelephonyModel handed over as if the
 * backend had created it. The manager's session is null until isEnabled turns true, and then a
 * call session exists. That session's userEnabledCamera stream reports camera changes of the other
 * user as pairs. Turning isEnabled off drops the session and clears the guest's telephony
 * properties.
 */
package com.jetbrains.thinclient.telephony

import com.jetbrains.codeWithMe.model.RdUserModel
import com.jetbrains.codeWithMe.model.TelephonyModel
import com.jetbrains.codeWithMe.model.TelephonyProperties
import com.jetbrains.rd.platform.codeWithMe.users.UserManager
import com.jetbrains.rdclient.protocol.ProtocolExtListener
import com.jetbrains.thinclient.ConnectedClient
import com.jetbrains.thinclient.waitFor
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class ThinClientTelephonyManagerTest {
  @Test
  fun `a call session follows the backend's telephony switch and mirrors the other users' cameras`() {
    ConnectedClient().use { client ->
      waitFor { UserManager.getInstanceIfCreated(client.project) != null }
      val userManager = UserManager.getInstance(client.project)
      val me = RdUserModel("me", "Me", isLocal = true)
      val colleague = RdUserModel("colleague", "Colleague")
      userManager.users.add(me)
      userManager.users.add(colleague)
      val model = TelephonyModel()
      // The guest's properties are set up front, so the null check at the end shows that disabling
      // cleared them.
      model.guestUserTelephonyProperties.set(TelephonyProperties())
      ProtocolExtListener.fireExtensionCreated(client.protocol, model)
      val manager = ThinClientTelephonyManager.getInstance()
      // The manager holds no session before the switch is turned on.
      assertNull(manager.session.value)

      model.isEnabled.set(true)
      val call = manager.session.value!!
      val cameras = ArrayList<Pair<Boolean, RdUserModel>>()
      call.userEnabledCamera.advise(client.protocol.lifetime) { cameras += it }
      val theirs = TelephonyProperties()
      userManager.getUserProperties(colleague)!!.telephonyProperty.set(theirs)
      userManager.getUserProperties(me)!!.telephonyProperty.set(TelephonyProperties().apply { isCameraEnabled.set(true) })
      theirs.isCameraEnabled.set(true)
      // The colleague's properties arriving gives a false entry, the local user's camera turning
      // on gives none, and the colleague's camera turning on gives a true entry, so exactly these
      // two pairs are recorded, in this order.
      assertEquals(listOf(false to colleague, true to colleague), cameras)

      model.isEnabled.set(false)
      assertNull(manager.session.value)
      assertNull(model.guestUserTelephonyProperties.value)
    }
  }
}
