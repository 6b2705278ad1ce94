package com.jetbrains.thinclient.connect

/** The connection settings that a connection flow follows: the link it connects to (see [ConnectionInfo]). */
internal typealias ConnectionState = ConnectionInfo
