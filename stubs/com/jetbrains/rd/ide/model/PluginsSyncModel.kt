// Stand-in for the generated rd model of plugin synchronization: the client asks the backend to install or uninstall a plugin's backend part.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.impl.RdCall

data class CodeWithMePluginDescriptor(val id: String, val version: String)

class PluginsSyncModel {
  val installPlugin: RdCall<CodeWithMePluginDescriptor, Boolean> = RdCall()
  val uninstallPlugin: RdCall<CodeWithMePluginDescriptor, Boolean> = RdCall()
}
