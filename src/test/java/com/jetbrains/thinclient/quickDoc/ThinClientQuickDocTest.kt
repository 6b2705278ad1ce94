/*
 * Drives the client's documentation features against handlers set on the backend quick-doc model
 * of a connected client. The session handler records each request and returns a session whose link
 * handler wraps the URL in italics. The hover handler echoes the offset it receives. The test goes
 * from the documentation target provider, through the registered link handler, to the tooltip
 * provider, and compares the HTML each returns with what the handlers built.
 */
package com.jetbrains.thinclient.quickDoc

import com.intellij.openapi.extensions.ExtensionPointName
import com.intellij.platform.backend.documentation.DocumentationLinkHandler
import com.intellij.platform.backend.documentation.DocumentationResult
import com.intellij.platform.backend.documentation.LinkResolveResult
import com.jetbrains.rd.ide.model.HoverTooltip
import com.jetbrains.rd.ide.model.QuickDocElementInfo
import com.jetbrains.rd.ide.model.QuickDocSession
import com.jetbrains.rd.ide.model.SessionRequest
import com.jetbrains.rd.ide.model.TextControlId
import com.jetbrains.rd.ide.model.quickDocHostModel
import com.jetbrains.thinclient.ConnectedClient
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ThinClientQuickDocTest {
  @Test
  fun `quick doc, a link in it and the hover tooltip show what the backend's quick doc model holds`() {
    ConnectedClient().use { client ->
      val project = client.project
      val editorId = TextControlId("Main.kt")
      val asked = ArrayList<SessionRequest>()
      val model = client.protocol.quickDocHostModel
      // Every session request is recorded, so the size of `asked` shows how many sessions the
      // client opened.
      model.startQuickDocSession.set { request ->
        asked.add(request)
        QuickDocSession(QuickDocElementInfo("<b>fun main()</b>")).apply {
          fetchInfoByLink.set { url -> QuickDocElementInfo("<i>$url</i>") }
        }
      }
      model.calcHoverTooltip.set { request -> HoverTooltip("hover at ${request.offset}") }

      // The offset 42 given here is expected to reach the backend unchanged in the session
      // request, as the assertion on `asked` shows.
      val target = ThinClientEditorDocumentationTargetProvider.getInstance(project).documentationTargets(editorId, 42).single()
      assertEquals("Documentation from the backend", target.computePresentation().presentableText)
      assertEquals("<b>fun main()</b>", html(target.computeDocumentation()))
      assertEquals(listOf(SessionRequest(editorId, 42)), asked)

      val handler = DocumentationLinkHandler.EP_NAME.extensionList.filterIsInstance<ThinClientDocumentationLinkHandler>().single()
      val linked = (handler.resolveLink(target, "psi_element://String") as LinkResolveResult.ResolvedTarget).target
      assertEquals("<i>psi_element://String</i>", html(linked.computeDocumentation()))
      assertEquals(1, asked.size) // the link is resolved in the same session

      val tooltipProvider = ExtensionPointName<Any>("com.intellij.daemon.tooltipActionProvider").extensionList.filterIsInstance<ThinClientTooltipActionProvider>().single()
      assertEquals("hover at 7", tooltipProvider.getTooltipHtml(project, editorId, 7))
    }
  }

  /**
   * Documentation is expected to arrive asynchronously, so the supplier is awaited inside a
   * blocking coroutine. A null result gives null HTML instead of failing the cast.
   */
  private fun html(result: DocumentationResult?): String? = runBlocking {
    ((result as DocumentationResult.AsyncDocumentation).supplier() as DocumentationResult.Documentation?)?.html
  }
}
