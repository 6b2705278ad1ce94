/*
 * Supplies the navigation bar from the backend through the navigation bar model of the frontend
 * project session. getLeafElement stamps each request with a fresh number and blocks while
 * ThinClientNavBarModelExtensionGetLeafElementImplClosure2 gets the view. processChildren blocks
 * to fetch the children of a view and wraps each one in a ThinClientNavBarView.
 */
package com.jetbrains.thinclient.navbar

import com.intellij.ide.navigationToolbar.NavBarModelExtension
import com.intellij.openapi.actionSystem.CommonDataKeys
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.navigationBarModel
import com.jetbrains.rd.ide.model.ActionTimestampSetModel
import com.jetbrains.rdclient.client.frontendProjectSession
import com.jetbrains.rdclient.client.protocolModel
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.runBlocking

/**
 * The navigation bar of the backend: its leaf element is the chain of elements that the backend gives for the data
 * context, the children of an element are the backend's children of its node
 */
internal class ThinClientNavBarModelExtension : NavBarModelExtension {
  /**
   * incrementAndGet gives each leaf request a distinct rising stamp starting at 1, even across
   * threads.
   */
  private val timestamps = AtomicInteger()

  override fun getPresentableText(`object`: Any?): String? = (`object` as? ThinClientNavBarView)?.presentableText

  override fun getLeafElement(dataContext: DataContext): Any? {
    val project = dataContext.getData(CommonDataKeys.PROJECT) ?: return null
    return getLeafElementImpl(project, ActionTimestampSetModel(listOf(timestamps.incrementAndGet())))
  }

  private fun getLeafElementImpl(project: Project, timestamp: ActionTimestampSetModel): ThinClientNavBarView? {
    val session = project.frontendProjectSession
    val request = ThinClientNavBarRequest()
    request.contextSent()
    val (view, _) = runBlocking {
      ThinClientNavBarModelExtensionGetLeafElementImplClosure2(request, session.protocolModel.navigationBarModel, timestamp, session).invoke(this)
    }
    return view
  }

  override fun processChildren(`object`: Any, rootElement: Any?, processor: (Any) -> Boolean): Boolean {
    // Objects that are not views yield no children here, and returning true lets the caller go on.
    val view = `object` as? ThinClientNavBarView ?: return true
    val children = runBlocking { ThinClientNavBarModelExtensionProcessChildrenChildrenClosure(view).invoke(this) }
    // all stops at the first child the processor rejects and then returns false.
    return children.all { processor(ThinClientNavBarView.create(view.project, it, null)) }
  }
}
