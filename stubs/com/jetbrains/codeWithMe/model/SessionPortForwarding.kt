// Stand-in for the generated rd model of the session's port forwarding: the backend's ports that can be forwarded, those forwarded and to which client port.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.Signal
import com.jetbrains.rd.util.reactive.ViewableMap
import com.jetbrains.rd.util.reactive.ViewableSet

class ForwardedRdPortInfo(val hostPort: Int, clientPort: Int) {
  /** The client's port the host port is forwarded to. */
  val clientPort: Property<Int> = Property(clientPort)
}

class SessionPortForwarding {
  /** The backend's ports that listen and can be forwarded. */
  val availablePorts: ViewableSet<Int> = ViewableSet()

  /** Host port -> its forwarding to the client. */
  val forwardedPorts: ViewableMap<Int, ForwardedRdPortInfo> = ViewableMap()

  /** The client asks to forward a host port to a client port. */
  val forwardPort: Signal<Pair<Int, Int>> = Signal()

  /** The client asks to stop forwarding a host port. */
  val stopForwarding: Signal<Int> = Signal()
}
