/*
 * An in-memory light virtual file that reports itself as its own parent.
 */
package com.jetbrains.thinclient.navbar

import com.intellij.testFramework.LightVirtualFile

class ThinClientNavBarDirectoryGetVirtualFileClosure internal constructor() : LightVirtualFile() {
  override fun getParent() = this
}
