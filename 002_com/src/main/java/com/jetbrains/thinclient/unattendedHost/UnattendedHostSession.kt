package com.jetbrains.thinclient.unattendedHost

import com.intellij.ide.BrowserUtil
import com.intellij.ide.ui.LafManager
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.rd.util.launchOnUi
import com.intellij.openapi.ui.MessageDialogBuilder
import com.jetbrains.codeWithMe.model.CodeWithMeUnattendedHostControlModel
import com.jetbrains.codeWithMe.model.RemoteControlSession
import com.jetbrains.codeWithMe.model.RemoteGraphicsDeviceModel
import com.jetbrains.codeWithMe.model.RemoteThemeModel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.viewNotNull
import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import com.jetbrains.thinclient.ui.addDisplayChangeListener
import com.jetbrains.thinclient.unattendedHost.settings.TrustedDomainsSettings
import java.awt.GraphicsEnvironment
import java.net.URI
import javax.swing.SwingUtilities

/**
 * The client's side of an unattended host's remote-control session: tells the host the client's screens, and opens the URLs
 * that the host asks for, after the user's confirmation unless the URL's domain is trusted.
 */
class UnattendedHostSession(
  private val lifetime: Lifetime,
  internal val model: CodeWithMeUnattendedHostControlModel,
  private val session: ClientAppSession,
) {
  // Reports the client's font metrics to the host; none without a display, or when the JDK's display API is not exported to the program.
  private val fontMetricsReporter: ThinClientFontMetricsReporterBase? by lazy {
    if (GraphicsEnvironment.isHeadless()) return@lazy null
    try {
      ThinClientFontMetricsReporter()
    }
    catch (e: IllegalAccessError) {
      logger<UnattendedHostSession>().warn("Font metrics are not reported to the host (run with --add-exports java.desktop/sun.java2d=ALL-UNNAMED): $e")
      null
    }
  }

  init {
    model.remoteControlSession.viewNotNull(lifetime) { sessionLifetime, remoteControlSession -> viewSession(sessionLifetime, remoteControlSession) }
  }

  private fun viewSession(sessionLifetime: Lifetime, remoteControlSession: RemoteControlSession) {
    updateGraphicsDevices(remoteControlSession)
    // the screens are sent again when they change, for as long as the session lasts
    if (!GraphicsEnvironment.isHeadless()) {
      try {
        sessionLifetime.addDisplayChangeListener { updateGraphicsDevices(remoteControlSession) }
      }
      catch (e: IllegalAccessError) {
        logger<UnattendedHostSession>().warn("Display changes are not reported to the host (run with --add-exports java.desktop/sun.java2d=ALL-UNNAMED): $e")
      }
    }
    remoteControlSession.openUrl.advise(sessionLifetime) { url -> doShowUrlConfirmation(url) }
    fontMetricsReporter?.initialize(sessionLifetime, remoteControlSession)
    remoteControlSession.currentTheme.set(convertCurrentThemeToModel())
  }

  // The client's current theme as the host's model has it.
  private fun convertCurrentThemeToModel(): RemoteThemeModel {
    val theme = LafManager.getInstance().currentUIThemeLookAndFeel
    val defaultFont = UnattendedHostSessionConvertCurrentThemeToModelDefaultFontClosure()
    return RemoteThemeModel(theme.name, theme.isDark, defaultFont.family, defaultFont.size)
  }

  /** Sends the client's screens (bounds and scale) to the host. */
  fun updateGraphicsDevices(remoteControlSession: RemoteControlSession) {
    val devicesModel = if (GraphicsEnvironment.isHeadless()) emptyList()
    else GraphicsEnvironment.getLocalGraphicsEnvironment().screenDevices.map { device ->
      val configuration = device.defaultConfiguration
      val bounds = configuration.bounds
      RemoteGraphicsDeviceModel(device.iDstring, bounds.x, bounds.y, bounds.width, bounds.height, configuration.defaultTransform.scaleX)
    }
    lifetime.launchOnUi(UnattendedHostSessionUpdateGraphicsDevicesClosure2(remoteControlSession, devicesModel))
  }

  private fun doShowUrlConfirmation(url: String) {
    val domain = runCatching { URI(url).host }.getOrNull()
    val trustedDomainsSettings = TrustedDomainsSettings.getInstance()
    if (domain != null && trustedDomainsSettings.isTrusted(domain)) {
      BrowserUtil.browse(url)
      return
    }
    SwingUtilities.invokeLater {
      val doNotAsk = if (domain == null) null else UnattendedHostSessionViewSessionDoShowUrlConfirmationUserConfirmedClosure1x1(domain, trustedDomainsSettings)
      val confirmed = MessageDialogBuilder.yesNo(PlatformFrontendSplitBundle.message("unattended.host.url.confirmation.title"),
                                                 PlatformFrontendSplitBundle.message("unattended.host.url.confirmation.message", url))
        .doNotAsk(doNotAsk).ask(null)
      if (confirmed) BrowserUtil.browse(url)
    }
  }

  companion object {
    // Flow-guard holder: non-null on the normal path.
    private val sessionKey: Any? = Any()

    @JvmStatic
    fun sessionKey(): Any? = sessionKey
  }
}
