package com.jetbrains.thinclient.cef

import java.awt.BorderLayout
import javax.swing.JLabel
import javax.swing.JPanel

/** A view of a web page of the backend in an embedded browser; where no embedded browser is available it shows the page's address. */
class CefBrowserView(val url: String) : JPanel(BorderLayout()) {
  init {
    LOG.info("No embedded browser: showing the address of $url")
    add(JLabel(url), BorderLayout.CENTER)
  }
}
