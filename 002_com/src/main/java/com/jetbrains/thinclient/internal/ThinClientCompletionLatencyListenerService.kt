package com.jetbrains.thinclient.internal

import com.intellij.codeInsight.lookup.Lookup
import com.intellij.codeInsight.lookup.LookupManagerListener
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.Disposer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Measures completion latency: from the moment a lookup becomes active until its popup first shows items
 * (told by [ActiveLookupChangedListener]). Keeps the measurements of each project for the report action.
 */
object ThinClientCompletionLatencyListenerService : LookupManagerListener {
  // Flow guard of the obfuscator: the callers take their normal path while it is true
  private val flag: Boolean = true

  @Volatile
  private var currentWatch: Watch? = null

  private val latencies = ConcurrentHashMap<Project, MutableList<Long>>()

  private class Watch(val project: Project, val startNanos: Long)

  @JvmStatic
  fun controlFlag(): Boolean = flag

  override fun activeLookupChanged(oldLookup: Lookup?, newLookup: Lookup?) {
    if (newLookup == null) {
      currentWatch = null
      return
    }
    currentWatch = Watch(newLookup.project, System.nanoTime())
    newLookup.addLookupListener(ActiveLookupChangedListener(newLookup, this))
  }

  /** Ends the running measurement, if any, and records its latency in milliseconds. */
  fun stopCurrentWatch() {
    val watch = currentWatch ?: return
    currentWatch = null
    val latencyMs = (System.nanoTime() - watch.startNanos) / 1_000_000
    latencies.computeIfAbsent(watch.project) { project ->
      Disposer.register(project) { latencies.remove(project) }
      CopyOnWriteArrayList()
    }.add(latencyMs)
  }

  /** The recorded latencies of the project, in milliseconds, oldest first. */
  fun getLatencies(project: Project): List<Long> = latencies[project]?.toList() ?: emptyList()

  /** The report of the project's measurements: their count, minimum, median, mean and maximum. */
  fun report(project: Project): String {
    val values = getLatencies(project)
    if (values.isEmpty()) return "No completion latency measured in ${project.name} yet."
    val sorted = values.sorted()
    val median = if (sorted.size % 2 == 1) sorted[sorted.size / 2].toDouble()
    else (sorted[sorted.size / 2 - 1] + sorted[sorted.size / 2]) / 2.0
    return buildString {
      append("Completion latency in ${project.name}: ${values.size} lookups\n")
      append("min: ${sorted.first()} ms\n")
      append("median: ${"%.1f".format(median)} ms\n")
      append("mean: ${"%.1f".format(values.average())} ms\n")
      append("max: ${sorted.last()} ms\n")
      append("all: ${values.joinToString(", ")} ms")
    }
  }
}
