package com.jetbrains.thinclient.link

import java.net.URI

/** What a connection flow starts from: the user's name and the join link. */
internal data class ConnectionFlowArguments(val userName: String, val link: URI)
