// Stand-in for the IDE platform's FrontendType: which kind of frontend this process is.
package com.intellij.frontend

sealed class FrontendType {
  data class RemoteDev(val isLuxSupported: Boolean) : FrontendType()
}
