// Stand-in for the IDE platform's service<T>() extension: the component manager's instance of the service class.
@file:JvmName("ServicesKt")

package com.intellij.openapi.components

inline fun <reified T : Any> ComponentManager.service(): T = getService(T::class.java)
