// Stand-in for the IDE platform's hideSplash() as Kotlin callers see it: hands on to the splash manager stand-in.
@file:JvmName("SplashKt")

package com.intellij.platform.ide.bootstrap

fun hideSplash() {
  SplashManagerKt.hideSplash()
}
