/*
 * Checks the file system registered under "thinclient". Snapshots fired on the backend's updates
 * signal build a mirror of files and directories, and a later snapshot of the same id replaces an
 * earlier one. The backend's findFile call answers paths; when it returns null or fails, the
 * client finds no file, and when it fails the answer comes without waiting.
 */
package com.jetbrains.thinclient.fs

import com.intellij.openapi.vfs.VirtualFileManager
import com.jetbrains.codeWithMe.model.RdFileProperties
import com.jetbrains.codeWithMe.model.RdFileSnapshot
import com.jetbrains.codeWithMe.model.vfsModel
import com.jetbrains.rd.ide.model.RdFileId
import com.jetbrains.thinclient.ConnectedClient
import com.jetbrains.thinclient.waitFor
import java.time.Duration
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTimeoutPreemptively
import org.junit.jupiter.api.Test

class ThinClientVirtualFileManagerTest {
  @Test
  fun `the registered file system finds the backend's files, mirrored from its snapshots once the session is initialized`() {
    ConnectedClient().use { client ->
      val vfs = client.protocol.vfsModel
      val fileSystem = VirtualFileManager.getInstance().getFileSystem("thinclient")!!

      vfs.updates.fire(RdFileSnapshot(RdFileId(1), true, RdFileProperties("src", "/src", true, 0)))
      vfs.updates.fire(RdFileSnapshot(RdFileId(7), true, RdFileProperties("Main.kt", "/src/Main.kt", false, 10)))
      vfs.updates.fire(RdFileSnapshot(RdFileId(7), false, RdFileProperties("Main.kt", "/src/Main.kt", false, 42)))
      vfs.findFile.set { request -> if (request.path == "/src/Main.kt") RdFileSnapshot(RdFileId(7), false, RdFileProperties("Main.kt", request.path, false, 5)) else null }
      // The wait ends only once the file's length is 42, from the last snapshot of id 7; the first
      // snapshot's 10 and the lookup's answer of 5 would not end it.
      waitFor(3_000) { (fileSystem.findFileByPath("/src/Main.kt") as ThinClientVirtualFile).length == 42L }
      val found = fileSystem.findFileByPath("/src/Main.kt") as ThinClientVirtualFile
      // The parent resolves to the "/src" entry mirrored from id 1 and is reported as a directory.
      assertEquals("/src dir", found.getParent()!!.let { it.path + if (it.isDirectory) " dir" else "" })
      // The lookup handler answers null for any path but "/src/Main.kt", so this path finds no
      // file.
      assertNull(fileSystem.findFileByPath("/missing"))
      // a lookup that fails on the backend answers no file at once
      vfs.findFile.set { throw IllegalStateException("the backend failed") }
      // The same path that was found above now gives null: a failed lookup is not covered by the
      // mirrored snapshot, and the 3 s limit requires the answer to come without hanging.
      assertTimeoutPreemptively(Duration.ofSeconds(3)) { assertNull(fileSystem.findFileByPath("/src/Main.kt")) }
    }
  }
}
