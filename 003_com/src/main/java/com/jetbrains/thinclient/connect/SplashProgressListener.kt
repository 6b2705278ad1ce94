package com.jetbrains.thinclient.connect

import com.intellij.openapi.progress.util.ProgressWindow
import com.intellij.platform.ide.bootstrap.hideSplash

/**
 * Hides the splash screen as soon as a progress window is created.
 */
internal class SplashProgressListener : ProgressWindow.Listener {
    override fun progressWindowCreated(pw: ProgressWindow) {
        hideSplash()
    }
}
