// Stand-in for the generated rd model CodeWithMeUnattendedHostControlModel: the unattended host's remote-control session and its requests to the client.
@file:JvmName("CodeWithMeUnattendedHostControlModelKt")

package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.Signal
import com.jetbrains.rdclient.protocol.ProtocolExtListener
import java.util.WeakHashMap

/** A screen of the client, as the host lays out its windows for it. */
data class RemoteGraphicsDeviceModel(val id: String, val x: Int, val y: Int, val width: Int, val height: Int, val scale: Double)

class RemoteControlSession {
  /** The client's screens, kept up to date by the client. */
  val graphicsDevices: Property<List<RemoteGraphicsDeviceModel>> = Property(emptyList())

  /** The client's screens, as a change event (older protocol). */
  val updateGraphicsDevices: Signal<List<RemoteGraphicsDeviceModel>> = Signal()

  /** The host asks the client to open a URL in the client's browser. */
  val openUrl: Signal<String> = Signal()

  /** The port of the client's built-in web server, told by the client for the host to forward to (null: not told). */
  val clientBuiltInServerPort: Property<Int?> = Property(null)

  /** The client's text rendering (antialiasing, fractional metrics) and the metrics of its usual fonts, for the host to lay out text as the client draws it. */
  val textRenderingProperties: Property<RemoteTextRenderingProperties?> = Property(null)

  /** Metrics of further fonts, sent when the client meets text drawn in a font whose metrics the host did not have. */
  val additionalFontMetrics: Signal<List<FontMetrics>> = Signal()

  /** The client's current theme, for the host to draw its windows in it. */
  val currentTheme: Property<RemoteThemeModel?> = Property(null)
}

/** A theme of the client: its name, whether it is dark, and its default font. */
data class RemoteThemeModel(val name: String, val isDark: Boolean, val defaultFontFamily: String, val defaultFontSize: Int)

class CodeWithMeUnattendedHostControlModel {
  /** Set by the host when a remote-control session is open. */
  val remoteControlSession: Property<RemoteControlSession?> = Property(null)

  /** The client asks the backend to restart. */
  val backendShouldRestart: Signal<Int> = Signal()

  /** Set by the host: the question the client asks its user when it closes (null: no question). */
  val gatewayExitCustomization: Property<com.jetbrains.rd.ide.model.GatewayExitCustomizationInfo?> = Property(null)

  /** The user's answer to that question, as a dialog exit code. */
  val clientExitChoice: Signal<Int> = Signal()
}

private val models = WeakHashMap<Protocol, CodeWithMeUnattendedHostControlModel>()

/** The backend's model on this protocol; made on first use, when the listeners of the extension are told. */
val Protocol.codeWithMeUnattendedHostControlModel: CodeWithMeUnattendedHostControlModel
  get() {
    var created: CodeWithMeUnattendedHostControlModel? = null
    val model = synchronized(models) { models.getOrPut(this) { CodeWithMeUnattendedHostControlModel().also { created = it } } }
    created?.let { ProtocolExtListener.fireExtensionCreated(this, it) }
    return model
  }
