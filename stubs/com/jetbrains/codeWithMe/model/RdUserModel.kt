// Stand-in for the generated rd model of a user of the session: the user's client id and name, and whether it is this client.
package com.jetbrains.codeWithMe.model

data class RdUserModel(val clientId: String, val name: String, val isLocal: Boolean = false)
