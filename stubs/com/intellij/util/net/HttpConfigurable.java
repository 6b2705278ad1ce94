// Stand-in for the IDE platform's HttpConfigurable: the proxy settings editor; shows the JVM proxy properties and reports whether they were accepted.
package com.intellij.util.net;

import javax.swing.JOptionPane;
import java.awt.Component;

public final class HttpConfigurable {
  private HttpConfigurable() {
  }

  public static boolean editConfigurable(Component parent) {
    String current = System.getProperty("https.proxyHost", "") + ":" + System.getProperty("https.proxyPort", "");
    return JOptionPane.showConfirmDialog(parent, "HTTPS proxy: " + current, "HTTP Proxy", JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION;
  }
}
