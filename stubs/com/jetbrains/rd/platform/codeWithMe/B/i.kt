// Stand-in for rd's obfuscated client connector interface `i`: joins a Code With Me session and tells where the matching client is downloaded.
package com.jetbrains.rd.platform.codeWithMe.B

import com.intellij.remoteDev.connection.JetbrainsClientDownloadInfo
import com.jetbrains.rd.util.lifetime.Lifetime
import java.net.URI

interface i {
  fun B(): JetbrainsClientDownloadInfo?

  suspend fun B(
    hostUri: URI,
    parentLifetime: Lifetime,
    joinResponseConsumer: (com.jetbrains.codeWithMe.B.W) -> Unit,
    sessionTokenConsumer: (com.jetbrains.codeWithMe.B.BB, com.jetbrains.codeWithMe.B.BB) -> Unit,
  ): G
}
