// Stand-in for the IDE platform's JetBrainsClientDownloadInfo: where a client of the backend's build can be downloaded.
package com.intellij.remoteDev.connection

class JetBrainsClientDownloadInfo
