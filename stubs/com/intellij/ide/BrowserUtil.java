// Stand-in for the IDE platform's BrowserUtil: opens a URL with java.awt.Desktop when it can, else logs it.
package com.intellij.ide;

import com.intellij.openapi.diagnostic.Logger;

import java.awt.Desktop;
import java.net.URI;

public final class BrowserUtil {
  private static final Logger LOG = Logger.getInstance(BrowserUtil.class);

  private BrowserUtil() {
  }

  public static void browse(String url) {
    try {
      browse(new URI(url));
    } catch (Exception e) {
      LOG.warn("cannot open " + url + ": " + e);
    }
  }

  public static void browse(URI uri) {
    try {
      if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
        Desktop.getDesktop().browse(uri);
      } else {
        LOG.info("browse " + uri);
      }
    } catch (Exception e) {
      LOG.warn("cannot open " + uri + ": " + e);
    }
  }
}
