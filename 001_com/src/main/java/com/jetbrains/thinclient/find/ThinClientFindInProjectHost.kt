package com.jetbrains.thinclient.find

import com.intellij.openapi.project.Project
import com.intellij.openapi.util.Disposer
import com.intellij.util.Processor
import com.intellij.usages.UsageInfoAdapter
import com.jetbrains.codeWithMe.model.FindInProjectSession
import com.jetbrains.codeWithMe.model.RdFindRequest
import com.jetbrains.codeWithMe.model.findInProjectModel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdclient.services.IdeBackend
import java.util.concurrent.ConcurrentHashMap

/**
 * Find in Project through the backend: a search is a session of the backend's find model, open while its lifetime lasts; each usage
 * that the backend finds for it is handed on as a [ThinClientFindInProjectUsage]
 */
class ThinClientFindInProjectHost private constructor(private val project: Project) {
  /**
   * Starts a search for [stringToFind]; the usages go to [processor] until it returns false or [lifetime] ends. The session lasts
   * as long as [lifetime], so the usages already handed on keep their infos after the processor has had enough
   */
  fun findUsages(lifetime: Lifetime, stringToFind: String, caseSensitive: Boolean, processor: Processor<in UsageInfoAdapter>) {
    val handingOn = lifetime.createNested()
    val session = create(lifetime, RdFindRequest(stringToFind, caseSensitive))
    session.usages.advise(handingOn) { usage ->
      if (!processor.process(ThinClientFindInProjectUsage(lifetime, session, usage))) handingOn.terminate()
    }
  }

  private fun create(lifetime: Lifetime, request: RdFindRequest): FindInProjectSession {
    val model = IdeBackend.getInstance(project).protocol.findInProjectModel
    val session = FindInProjectSession(request)
    model.session.set(session)
    lifetime.onTermination(ThinClientFindInProjectHostCreateClosure1x1(model))
    return session
  }

  companion object {
    private val hosts = ConcurrentHashMap<Project, ThinClientFindInProjectHost>()

    @JvmStatic
    fun getInstance(project: Project): ThinClientFindInProjectHost = hosts.computeIfAbsent(project) { p ->
      Disposer.register(p) { hosts.remove(p) }
      ThinClientFindInProjectHost(p)
    }
  }
}
