// Stand-in for the IDE's launcher (Main): makes the application from the plugin descriptors on the class path and runs the app starter named by the first argument.
@file:JvmName("Main")

package com.intellij.idea

import com.intellij.ide.AppLifecycleListener
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.extensions.ExtensionPointName
import com.intellij.util.messages.Topic

import javax.xml.parsers.DocumentBuilderFactory
import kotlin.system.exitProcess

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

/** Registers the extensions and listeners of every `META-INF/plugin.xml` and returns the app starters by id. */
internal fun loadDescriptors(): Map<String, IdeStarter> {
  val starters = HashMap<String, IdeStarter>()
  val loader = IdeStarter::class.java.classLoader
  for (url in loader.getResources("META-INF/plugin.xml")) {
    val root = url.openStream().use { DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(it) }.documentElement
    for (extensions in root.children("extensions")) {
      val namespace = extensions.getAttribute("defaultExtensionNs")
      for (extension in extensions.children(null)) {
        val implementation = newInstance(extension.getAttribute("implementation"))
        if (extension.tagName == "appStarter") {
          starters[extension.getAttribute("id")] = implementation as IdeStarter
        }
        else {
          ExtensionPointName<Any>(namespace + "." + extension.tagName).register(implementation)
        }
      }
    }
    for (listeners in root.children("applicationListeners")) {
      for (listener in listeners.children("listener")) {
        subscribe(Class.forName(listener.getAttribute("topic")), newInstance(listener.getAttribute("class")))
      }
    }
  }
  logger.info("Registered app starters: " + starters.keys)
  ApplicationManager.getApplication().messageBus.syncPublisher(AppLifecycleListener.TOPIC).appStarted()
  return starters
}

@Suppress("UNCHECKED_CAST")
private fun subscribe(listenerClass: Class<*>, listener: Any) {
  val topic = listenerClass.fields.first { it.type == Topic::class.java }.get(null) as Topic<Any>
  ApplicationManager.getApplication().messageBus.subscribe(topic, listener)
}

private fun newInstance(className: String): Any {
  val type = Class.forName(className)
  val instance = type.declaredFields.firstOrNull { it.name == "INSTANCE" && it.type == type }
  return instance?.get(null) ?: type.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
}

private fun Element.children(tag: String?): List<Element> =
  (0 until childNodes.length).map { childNodes.item(it) }.filterIsInstance<Element>().filter { tag == null || it.tagName == tag }
