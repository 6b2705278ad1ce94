// Stand-in for the IDE platform's LafManagerListener: told on the application's message bus when the look and feel changes.
package com.intellij.ide.ui

import com.intellij.util.messages.Topic

fun interface LafManagerListener {
  fun lookAndFeelChanged(source: LafManager)

  companion object {
    @JvmField
    val TOPIC: Topic<LafManagerListener> = Topic("LaF changed", LafManagerListener::class.java)
  }
}
