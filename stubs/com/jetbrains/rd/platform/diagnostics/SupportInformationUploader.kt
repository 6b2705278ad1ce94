// Stand-in for the rd platform's SupportInformationUploader: "uploads" a file by copying it into the uploads directory (system property idea.upload.dir, else <system path>/uploads) under a fresh id, and returns the upload's URI.
package com.jetbrains.rd.platform.diagnostics

import com.intellij.openapi.application.PathManager
import com.intellij.openapi.progress.ProgressIndicator
import java.io.File
import java.net.URI
import java.util.UUID

object SupportInformationUploader {
  @JvmStatic
  fun uploadFile(file: File, name: String, indicator: ProgressIndicator?): URI {
    val root = File(System.getProperty("idea.upload.dir") ?: (PathManager.getSystemPath() + File.separator + "uploads"))
    val target = File(root, UUID.randomUUID().toString() + File.separator + name)
    target.parentFile.mkdirs()
    file.inputStream().use { input ->
      target.outputStream().use { output ->
        val buffer = ByteArray(64 * 1024)
        while (true) {
          indicator?.checkCanceled()
          val count = input.read(buffer)
          if (count < 0) break
          output.write(buffer, 0, count)
        }
      }
    }
    return target.toURI()
  }
}
