// Stand-in for the IDE's launcher (Main): makes the application from the plugin descriptors on the class path and runs the app starter named by the first argument.
@file:JvmName("Main")

package com.intellij.idea

import com.intellij.ide.AppLifecycleListener
import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.DefaultActionGroup
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.components.ComponentManager
import com.intellij.openapi.components.ComponentManagerEx
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.extensions.ExtensionPointName
import com.intellij.util.messages.Topic

import javax.xml.parsers.DocumentBuilderFactory
import kotlin.system.exitProcess

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

import org.w3c.dom.Element

private val logger = Logger.getInstance("#com.intellij.idea.Main")

fun main(args: Array<String>) {
  val starter = loadDescriptors()[args.firstOrNull()]
  if (starter == null) {
    System.err.println("No app starter is registered for '" + args.firstOrNull() + "'")
    exitProcess(1)
  }
  val arguments = args.toList()
  starter.premain(arguments)
  runBlocking(Dispatchers.Default) {
    starter.start(arguments)
  }
  ApplicationManager.getApplication().exit(true, true, false, 0)
}

/** Registers the extensions, listeners and actions of every `META-INF/plugin.xml` (once per run) and returns the app starters by id. */
internal fun loadDescriptors(): Map<String, IdeStarter> = registeredStarters

private val registeredStarters: Map<String, IdeStarter> by lazy { makeApplication() }

private fun makeApplication(): Map<String, IdeStarter> {
  val starters = HashMap<String, IdeStarter>()
  val loader = IdeStarter::class.java.classLoader
  for (url in loader.getResources("META-INF/plugin.xml")) {
    val root = url.openStream().use { DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(it) }.documentElement
    for (extensions in root.children("extensions")) {
      val namespace = extensions.getAttribute("defaultExtensionNs")
      for (extension in extensions.children(null)) {
        reportingFailure(extension) {
          // a project service is made by its project when asked; one to preload, when the project opens
          if (extension.tagName == "projectService") {
            if (extension.getAttribute("preload") == "true") {
              ExtensionPointName<Any>(namespace + "." + extension.tagName).register(Class.forName(extension.getAttribute("serviceImplementation")))
            }
            return@reportingFailure
          }
          if (extension.tagName == "applicationService") {
            ComponentManager.Services.register(Class.forName(extension.getAttribute("serviceInterface")),
                                               Class.forName(extension.getAttribute("serviceImplementation")))
            return@reportingFailure
          }
          val implementation = newInstance(extension.getAttribute("implementation").ifEmpty { extension.getAttribute("implementationClass") })
          if (extension.tagName == "appStarter") {
            starters[extension.getAttribute("id")] = implementation as IdeStarter
          }
          else {
            ExtensionPointName<Any>(namespace + "." + extension.tagName).register(implementation)
          }
        }
      }
    }
    for (listeners in root.children("applicationListeners")) {
      for (listener in listeners.children("listener")) {
        reportingFailure(listener) {
          subscribe(Class.forName(listener.getAttribute("topic")), newInstance(listener.getAttribute("class")))
        }
      }
    }
    for (actions in root.children("actions")) {
      registerActions(actions, null)
    }
  }
  logger.info("Registered app starters: " + starters.keys)
  ApplicationManager.getApplication().messageBus.syncPublisher(AppLifecycleListener.TOPIC).appStarted()
  return starters
}

/**
 * Registers the `<action>` and `<group>` elements under [parent] with the ActionManager, adding them to [group] and to the groups
 * named by `<add-to-group>`; those marked `internal="true"` only in an internal application (`-Didea.is.internal=true`).
 */
private fun registerActions(parent: Element, group: DefaultActionGroup?) {
  val actionManager = ActionManager.getInstance()
  for (element in parent.children(null)) {
    if (element.getAttribute("internal") == "true" && !ApplicationManager.getApplication().isInternal) continue
    val action: AnAction = reportingFailure(element) {
      when (element.tagName) {
        "action" -> newInstance(element.getAttribute("class")) as AnAction
        "group" -> element.getAttribute("class").let { if (it.isEmpty()) DefaultActionGroup() else newInstance(it) as AnAction }
        "reference" -> actionManager.getAction(element.getAttribute("ref"))
        else -> null
      }
    } ?: continue
    if (element.tagName != "reference") {
      if (element.hasAttribute("text")) action.templatePresentation.text = element.getAttribute("text")
      actionManager.registerAction(element.getAttribute("id"), action)
    }
    group?.add(action)
    for (addToGroup in element.children("add-to-group")) {
      (actionManager.getAction(addToGroup.getAttribute("group-id")) as? DefaultActionGroup)?.add(action)
    }
    if (element.tagName == "group" && action is DefaultActionGroup) {
      registerActions(element, action)
    }
  }
}

/** Runs one registration; a class that cannot be loaded or made is logged and left out, as the IDE does with a plugin error. */
private fun <T> reportingFailure(element: Element, register: () -> T): T? =
  try {
    register()
  }
  catch (e: ReflectiveOperationException) {
    logger.error("Cannot register <" + element.tagName + "> of the plugin descriptor: " + e)
    null
  }
  catch (e: LinkageError) {
    logger.error("Cannot register <" + element.tagName + "> of the plugin descriptor: " + e)
    null
  }

@Suppress("UNCHECKED_CAST")
private fun subscribe(listenerClass: Class<*>, listener: Any) {
  val topic = listenerClass.fields.first { it.type == Topic::class.java }.get(null) as Topic<Any>
  ApplicationManager.getApplication().messageBus.subscribe(topic, listener)
}

// An object's instance, or a new one; a constructor that takes a CoroutineScope gets the application's (as the IDE injects it).
private fun newInstance(className: String): Any {
  val type = Class.forName(className)
  val instance = type.declaredFields.firstOrNull { it.name == "INSTANCE" && it.type == type }
  if (instance != null) return instance.get(null)
  val withScope = type.declaredConstructors.firstOrNull { it.parameterTypes.contentEquals(arrayOf(CoroutineScope::class.java)) }
  if (withScope != null) return withScope.apply { isAccessible = true }.newInstance((ApplicationManager.getApplication() as ComponentManagerEx).coroutineScope)
  return type.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
}

private fun Element.children(tag: String?): List<Element> =
  (0 until childNodes.length).map { childNodes.item(it) }.filterIsInstance<Element>().filter { tag == null || it.tagName == tag }
