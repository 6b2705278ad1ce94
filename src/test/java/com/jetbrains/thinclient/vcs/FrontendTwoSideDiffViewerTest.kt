/*
 * Tests FrontendTwoSideDiffViewer against a test session's vcs model, standing in for the backend
 * with a handler on getFoldingDescription. The viewer's saved state must appear only once the
 * caret moves, and it must carry the caret offset and the changed ranges. Folding descriptions
 * must come from that handler unchanged.
 */
package com.jetbrains.thinclient.vcs

import com.intellij.diff.util.Range
import com.jetbrains.rd.ide.model.DiffFoldingDescription
import com.jetbrains.rd.ide.model.DiffFoldingDescriptionRequest
import com.jetbrains.rd.ide.model.vcsModel
import com.jetbrains.thinclient.FrontendTestSession
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class FrontendTwoSideDiffViewerTest {
  @Test
  fun `caret moves save the diff's state and folded blocks are described by the backend`() {
    FrontendTestSession().use { session ->
      val vcsModel = session.protocol.vcsModel
      val asked = ArrayList<DiffFoldingDescriptionRequest>()
      // The handler records each request before it answers, so the last assertion can check what
      // the viewer sent. Side 1 gets null, which checks that an empty answer reaches the caller as
      // null.
      vcsModel.getFoldingDescription.set { request -> asked += request; if (request.side == 0) DiffFoldingDescription("fun main()", 3) else null }
      val viewer = FrontendTwoSideDiffViewer(vcsModel, "diff-7", listOf(Range(1, 4, 2, 6)))
      // Building the viewer alone saves no state.
      assertNull(viewer.savedState)

      viewer.caretModel2.moveToOffset(42)
      val state = viewer.savedState!!
      assertEquals(42, state.caret2)
      // Each range is compared as a plain list in start1, end1, start2, end2 order, so Range(1, 4,
      // 2, 6) must come back as [1, 4, 2, 6].
      assertEquals(listOf(listOf(1, 4, 2, 6)), state.ranges.map { it.toList() })

      val description = viewer.foldingModel.getDescription(0, 10, 20)!!
      assertEquals("fun main()", description.description)
      assertEquals(3, description.anchorLine)
      assertNull(viewer.foldingModel.getDescription(1, 10, 20))
      // Both lookups reach the handler in call order. Each carries the viewer's diff id, with the
      // side and line bounds passed through unchanged.
      assertEquals(listOf(DiffFoldingDescriptionRequest("diff-7", 0, 10, 20), DiffFoldingDescriptionRequest("diff-7", 1, 10, 20)), asked)
    }
  }
}
