package com.jetbrains.thinclient.connect

import com.jetbrains.rd.platform.codeWithMe.U.SetupInfo
import com.jetbrains.rd.platform.codeWithMe.U.x
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.comms.ConnectionProgressWindow
import com.jetbrains.thinclient.connect.errors.ConnectionFailedException

/**
 * Turns the join link into the connection target: the link's host and port (a link without them cannot be joined).
 */
internal object ConnectionInfoResolver {
  fun resolve(lifetime: Lifetime, connectionInfo: ConnectionInfo, progressWindow: ConnectionProgressWindow): x {
    val url = connectionInfo.url
    val host = url.host
    if (host.isNullOrEmpty() || url.port < 0) {
      throw ConnectionFailedException("The link $url names no host and port to connect to")
    }
    progressWindow.setText("Connecting to $host:${url.port}")
    return x(SetupInfo(host, url.port))
  }
}
