package com.jetbrains.thinclient

import com.jetbrains.thinclient.starter.ThinClientStarterBase

const val THIN_CLIENT_COMMAND: String = "thinClient"
const val THIN_CLIENT_HEADLESS_COMMAND: String = ""

/** The app starter of `thinClient <join link> [user name]`: joins the backend that the link names. */
class ThinClientStarter : ThinClientStarterBase()
