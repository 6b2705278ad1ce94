package com.jetbrains.thinclient.unattendedHost

import com.jetbrains.codeWithMe.model.RemoteControlSession
import com.jetbrains.rd.util.lifetime.Lifetime
import java.awt.Graphics2D

/**
 * Reports the client's font metrics to an unattended host's remote-control session, so that the host lays out text with the
 * widths the client draws it with.
 */
interface ThinClientFontMetricsReporterBase {
  /** Sends the text rendering properties to the session, and again whenever the screens, the look and feel or the editor fonts change. */
  fun initialize(lifetime: Lifetime, session: RemoteControlSession)

  /** Called when text drawn with [g] came out at a size other than the host's layout expected: sends that font's metrics. */
  fun onMisSizedTextRendering(session: RemoteControlSession, g: Graphics2D)
}
