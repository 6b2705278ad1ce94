// Stand-in for the generated rd model GatewayExitCustomizationInfo: what the backend asks the client to show when the client closes.
package com.jetbrains.rd.ide.model

data class GatewayExitCustomizationInfo(val key: String, val title: String, val message: String)
