package com.jetbrains.thinclient

const val THIN_CLIENT_COMMAND: String = ""
const val THIN_CLIENT_HEADLESS_COMMAND: String = ""
