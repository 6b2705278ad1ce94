/*
 * Checks the thin client's build-tool support from three sides. The manager registered under
 * ThinClientExternalSystemManager.SYSTEM_ID hands out local settings bound to the given project. A
 * CollectingSignal over the backend's taskEvents holds each task's events by id until a listener
 * advises for that id, replays the held events to it, forwards new ones while the listener's
 * lifetime lasts, and collects again once it ends. Build and sync events of a ThinClientBuildModel
 * reach BuildViewManager and SyncViewManager, grouped by build id.
 */
package com.jetbrains.thinclient.execution

import com.intellij.build.BuildViewManager
import com.intellij.build.SyncViewManager
import com.intellij.idea.loadDescriptors
import com.intellij.openapi.components.service
import com.intellij.openapi.externalSystem.ExternalSystemManager
import com.intellij.openapi.project.Project
import com.jetbrains.rd.ide.model.BuildEventModel
import com.jetbrains.rd.ide.model.ExternalSystemIdHolder
import com.jetbrains.rd.ide.model.externalSystemModel
import com.jetbrains.rd.ide.model.ExternalSystemTaskFinished
import com.jetbrains.rd.ide.model.ExternalSystemTaskOutput
import com.jetbrains.rd.ide.model.ExternalSystemTaskStarted
import com.jetbrains.rd.ide.model.RdExternalSystemTaskId
import com.jetbrains.rd.ide.model.ThinClientBuildModel
import com.jetbrains.rdclient.protocol.ProtocolProjectExtListener
import com.jetbrains.thinclient.FrontendTestSession
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test

class ThinClientExternalSystemHostTest {
  private val project = object : Project {
    override fun getName() = "gradle-demo"
    override fun isDisposed() = false
    override fun dispose() {}
  }

  @Test
  fun `the backend's build tool task events reach the task's listener, also those sent before it listened, and its builds show in the views`() {
    loadDescriptors()
    // The non-null assertion fails here if no manager is registered for the thin client's system
    // id.
    val manager = ExternalSystemManager.getManager(ThinClientExternalSystemManager.SYSTEM_ID)!!
    val localSettings = manager.localSettingsProvider(project)
    assertEquals(ThinClientExternalSystemManager.SYSTEM_ID, localSettings.externalSystemId)
    assertSame(project, localSettings.project)

    FrontendTestSession().use { session ->
      val model = session.protocol.externalSystemModel
      // The signal is wrapped before anything is fired, so every event from here on is either
      // delivered or collected.
      val events = ThinClientExternalSystemHost.CollectingSignal(session.lifetime, model.taskEvents)
      val task7 = RdExternalSystemTaskId(7)
      model.taskEvents.fire(ExternalSystemTaskStarted(task7, "/demo"))
      // Task 8 never gets a listener, so its output stays collected under id 8.
      model.taskEvents.fire(ExternalSystemTaskOutput(RdExternalSystemTaskId(8), "other task", true))

      val received = ArrayList<ExternalSystemIdHolder>()
      // A nested lifetime lets the listener be ended on its own while the session lives on.
      val listening = session.lifetime.createNested()
      // Advising for id 7 first replays the Started event collected earlier, then passes on live
      // events for task 7 only, never those of task 8.
      events.adviseWithId(listening, 7) { received.add(it) }
      model.taskEvents.fire(ExternalSystemTaskOutput(task7, "BUILD SUCCESSFUL", true))
      model.taskEvents.fire(ExternalSystemTaskOutput(RdExternalSystemTaskId(8), "more of the other task", true))
      assertEquals(listOf(ExternalSystemTaskStarted(task7, "/demo"), ExternalSystemTaskOutput(task7, "BUILD SUCCESSFUL", true)), received)
      // collectedEvents is keyed by Long id: 8L holds both task 8 outputs in the order they were
      // fired.
      assertEquals(listOf("other task", "more of the other task"), events.collectedEvents[8L]!!.map { (it as ExternalSystemTaskOutput).text })

      // Ending the listener's lifetime detaches it, so later task 7 events go back to being
      // collected instead of delivered.
      listening.terminate()
      model.taskEvents.fire(ExternalSystemTaskFinished(task7, true))
      assertEquals(2, received.size)
      // Only Finished is held under 7L, so the Started and Output events replayed or delivered to
      // the listener were not kept in the collection.
      assertEquals(listOf<ExternalSystemIdHolder>(ExternalSystemTaskFinished(task7, true)), events.collectedEvents[7L])

      val buildModel = ThinClientBuildModel()
      // Announcing the new build model for the project is what lets the views receive its build
      // and sync signals.
      ProtocolProjectExtListener.fireExtensionCreated(session.lifetime, project, buildModel)
      buildModel.buildEvents.fire(BuildEventModel(1, 10, null, "Build demo", 100))
      buildModel.syncEvents.fire(BuildEventModel(2, 20, null, "Sync demo", 200))
      // The third argument links an event to its parent: event 11 is placed under event 10 in
      // build 1.
      buildModel.buildEvents.fire(BuildEventModel(1, 11, 10, "Compile Kotlin", 101))
      assertEquals(listOf("Build demo", "Compile Kotlin"), project.service<BuildViewManager>().getEvents(1L).map { it.message })
      assertEquals(listOf(11L, 10L), project.service<BuildViewManager>().getEvents(1L)[1].let { listOf(it.id, it.parentId) })
      assertEquals(listOf("Sync demo"), project.service<SyncViewManager>().getEvents(2L).map { it.message })
      // Build 1's events come only from buildEvents, so the sync view has none for that id.
      assertEquals(emptyList<Any>(), project.service<SyncViewManager>().getEvents(1L))
    }
  }
}
