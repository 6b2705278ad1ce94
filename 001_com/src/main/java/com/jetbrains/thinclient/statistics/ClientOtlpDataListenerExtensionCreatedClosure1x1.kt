/*
 * Acts as a byte-array callback: each payload starts background work under the given lifetime,
 * then may clear the balloon-id cache that CwmGuestBalloonIdsHolder reads when reporting ids.
 */
package com.jetbrains.thinclient.statistics

import com.intellij.openapi.rd.util.launchBackground
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.debugger.breakpoint.ThinClientLineBreakpointType

internal class ClientOtlpDataListenerExtensionCreatedClosure1x1(private val lifetime: Lifetime, private val name: String) : (ByteArray) -> Unit {

  override fun invoke(data: ByteArray) {
    lifetime.launchBackground(action = ClientOtlpDataListenerExtensionCreatedClosure1x1x1(name, data))
    if (ThinClientLineBreakpointType.getInstances() != null) {
      CwmGuestBalloonIdsHolder.cachedValue = ""
    }
  }

}
