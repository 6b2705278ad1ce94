/*
 * Reflectively maps each FileStatus held in FileStatus's public fields by its id.
 */
package com.jetbrains.thinclient.projectView.nodes

import com.intellij.openapi.vcs.FileStatus

private val fileStatusMapping: () -> Map<String, FileStatus> = {
  FileStatus::class.java
    .fields
    .map { f -> f.get(null) }
    .filterIsInstance<FileStatus>()
    .associateBy { it.id }
}
