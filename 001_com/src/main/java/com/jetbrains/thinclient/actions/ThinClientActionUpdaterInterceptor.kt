package com.jetbrains.thinclient.actions

private const val fastTrackExpandKey: String = ""
