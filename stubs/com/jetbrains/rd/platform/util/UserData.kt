// Stand-in for the rd platform's userData() delegate: a property stored in the holder's user data under a key named after it.
@file:JvmName("UserDataKt")

package com.jetbrains.rd.platform.util

import com.intellij.openapi.util.Key
import com.intellij.openapi.util.UserDataHolder
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

fun <T> userData(): ReadWriteProperty<UserDataHolder, T> = object : ReadWriteProperty<UserDataHolder, T> {
  @Volatile
  private var key: Key<T>? = null

  private fun key(property: KProperty<*>): Key<T> = key ?: synchronized(this) { key ?: Key.create<T>(property.name).also { key = it } }

  @Suppress("UNCHECKED_CAST")
  override fun getValue(thisRef: UserDataHolder, property: KProperty<*>): T = thisRef.getUserData(key(property)) as T

  override fun setValue(thisRef: UserDataHolder, property: KProperty<*>, value: T) = thisRef.putUserData(key(property), value)
}
