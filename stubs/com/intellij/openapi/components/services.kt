// Stand-in for the IDE platform's service<T>() extension: the component manager's instance of the service class.
@file:JvmName("ServicesKt")

package com.intellij.openapi.components

inline fun <reified T : Any> ComponentManager.service(): T = getService(T::class.java)

// The application's instance of the service class.
inline fun <reified T : Any> service(): T = com.intellij.openapi.application.ApplicationManager.getApplication().getService(T::class.java)
