// Stand-in for the IDE platform's JetbrainsClientDownloadInfo: where the client matching a host is downloaded.
package com.intellij.remoteDev.connection

data class JetbrainsClientDownloadInfo(
  val hostBuild: String?,
  val clientUrl: String?,
  val jreUrl: String?,
  val signatureKeyUrl: String?,
)
