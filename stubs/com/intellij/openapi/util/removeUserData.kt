// Stand-in for the IDE platform's removeUserData: takes a value out from under its key.
@file:JvmName("RemoveUserDataKt")

package com.intellij.openapi.util

import com.intellij.openapi.application.Application

fun <T> Application.removeUserData(key: Key<T>): T? {
  val value = getUserData(key)
  putUserData(key, null)
  return value
}
