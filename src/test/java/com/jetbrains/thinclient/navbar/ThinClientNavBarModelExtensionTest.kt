/*
 * Checks the navigation bar extension against a backend model that answers two calls: the chain of
 * elements for the current data context, and the children of a node id. A project session is
 * created and registered under the session's lifetime before the extension is queried. The data
 * context answers only the project key.
 */
package com.jetbrains.thinclient.navbar

import com.intellij.ide.navigationToolbar.NavBarModelExtension
import com.intellij.idea.loadDescriptors
import com.intellij.openapi.actionSystem.CommonDataKeys
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.components.service
import com.intellij.openapi.rd.createNestedDisposable
import com.jetbrains.codeWithMe.model.NavBarElementModel
import com.jetbrains.codeWithMe.model.navigationBarModel
import com.jetbrains.rdclient.client.createDefaultProjectSession
import com.jetbrains.thinclient.FrontendTestSession
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class ThinClientNavBarModelExtensionTest {
  @Test
  fun `the navigation bar shows the backend's elements of the data context and the children of a node`() {
    loadDescriptors()
    FrontendTestSession().use { session ->
      val projectSession = createDefaultProjectSession(session.appSession)
      val project = projectSession.project
      project.service<ClientSessionsManager>().registerSession(session.lifetime.createNestedDisposable(), projectSession)
      val model = session.protocol.navigationBarModel
      var elements = listOf(NavBarElementModel(1, "demo"), NavBarElementModel(2, "src"), NavBarElementModel(3, "Main.kt"))
      // The handler reads the variable each time it is called, so reassigning elements later
      // changes what the backend answers.
      model.getNavBarElements.set { elements }
      // Only node 2 has children; any other id gets an empty list.
      model.getChildren.set { nodeId -> if (nodeId == 2L) listOf(NavBarElementModel(3, "Main.kt"), NavBarElementModel(4, "Util.kt")) else emptyList() }
      val extension = NavBarModelExtension.EP_NAME.extensionList.filterIsInstance<ThinClientNavBarModelExtension>().single()
      val context = DataContext { if (it == CommonDataKeys.PROJECT.name) project else null }

      // The leaf element is the head of a chain linked through child, which is walked here to its
      // end.
      val first = extension.getLeafElement(context) as ThinClientNavBarView
      val chain = generateSequence(first) { it.child }.map { extension.getPresentableText(it) }.toList()
      assertEquals(listOf("demo", "src", "Main.kt"), chain)

      val children = ArrayList<String?>()
      // first.child is the "src" view, so its id 2 is the one asked for children.
      extension.processChildren(first.child!!, null) { children.add(extension.getPresentableText(it)) }
      assertEquals(listOf("Main.kt", "Util.kt"), children)

      // A single element with id -1 makes getLeafElement return null.
      elements = listOf(NavBarElementModel(-1, "nothing"))
      assertNull(extension.getLeafElement(context))
    }
  }
}
