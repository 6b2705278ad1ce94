package com.jetbrains.thinclient.connect

import com.intellij.openapi.diagnostic.Logger

/**
 * Tracks the client's launch: when the join link arrived and when the start arguments were processed.
 */
internal class LaunchTracker {
  private var linkReceivedAt = 0L

  fun onLinkReceived(link: String) {
    linkReceivedAt = System.currentTimeMillis()
    logger.info("Link received: " + link.substringBefore('#'))
  }

  fun onArgumentsProcessed() {
    logger.info("Arguments processed in " + (System.currentTimeMillis() - linkReceivedAt) + " ms")
  }

  companion object {
    val instance: LaunchTracker = LaunchTracker()

    private val logger = Logger.getInstance(LaunchTracker::class.java)
  }
}
