package com.jetbrains.thinclient.fs

import com.intellij.idea.loadDescriptors
import com.intellij.openapi.application.ApplicationManager
import com.jetbrains.codeWithMe.model.RdFileProperties
import com.jetbrains.codeWithMe.model.RdFileSnapshot
import com.jetbrains.codeWithMe.model.RdFindFileParams
import com.jetbrains.codeWithMe.model.vfsModel
import com.jetbrains.rd.ide.model.RdFileId
import com.jetbrains.rdclient.connection.ClientSessionListener
import com.jetbrains.thinclient.FrontendTestSession
import java.util.concurrent.TimeUnit
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class ThinClientVirtualFileManagerTest {
  @Test
  fun `the backend's file snapshots and found files are mirrored once the session is initialized`() {
    loadDescriptors()
    FrontendTestSession().use { session ->
      ApplicationManager.getApplication().messageBus.syncPublisher(ClientSessionListener.TOPIC).appSessionInitialized(session.lifetime, session.appSession)
      val vfs = session.protocol.vfsModel
      val manager = ThinClientVirtualFileManager.getInstance()

      vfs.updates.fire(RdFileSnapshot(RdFileId(7), true, RdFileProperties("Main.kt", "/src/Main.kt", false, 10)))
      vfs.updates.fire(RdFileSnapshot(RdFileId(7), false, RdFileProperties("Main.kt", "/src/Main.kt", false, 42)))
      val deadline = System.currentTimeMillis() + 3_000
      while (manager.findFileById(RdFileId(7))?.length != 42L && System.currentTimeMillis() < deadline) Thread.sleep(10)
      assertEquals(42L, manager.findFileById(RdFileId(7))?.length)

      vfs.findFile.set { request -> if (request.path == "/build.gradle") RdFileSnapshot(RdFileId(8), false, RdFileProperties("build.gradle", request.path, false, 5)) else null }
      assertEquals("/build.gradle", manager.findFileAsync(session.lifetime, RdFindFileParams("/build.gradle"), RdFileId(9)).get(3, TimeUnit.SECONDS)?.path)
      assertEquals("build.gradle", manager.findFileById(RdFileId(9))?.name)
      assertNull(manager.findFileAsync(session.lifetime, RdFindFileParams("/missing")).get(3, TimeUnit.SECONDS))
    }
  }
}
