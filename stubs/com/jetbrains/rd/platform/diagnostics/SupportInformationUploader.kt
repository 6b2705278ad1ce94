// Stand-in for the rd platform's SupportInformationUploader: uploads a file (e.g. the collected logs) to the support upload end named by the setting `support.upload.url`, returns where it is.
package com.jetbrains.rd.platform.diagnostics

import com.intellij.openapi.progress.ProgressIndicator
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URI
import java.net.URLEncoder

object SupportInformationUploader {
  /** The setting with the URL of the upload end. */
  const val UPLOAD_URL_SETTING: String = "support.upload.url"

  /** POSTs the file's bytes to the upload end (the name as the `name` query parameter); its answer is the URI of the upload. */
  @JvmStatic
  fun uploadFile(file: File, name: String, indicator: ProgressIndicator?): URI {
    val base = System.getProperty(UPLOAD_URL_SETTING) ?: throw IOException("No upload URL: the setting $UPLOAD_URL_SETTING is not set")
    val connection = URI(base + "?name=" + URLEncoder.encode(name, Charsets.UTF_8)).toURL().openConnection() as HttpURLConnection
    try {
      connection.requestMethod = "POST"
      connection.doOutput = true
      connection.setFixedLengthStreamingMode(file.length())
      connection.setRequestProperty("Content-Type", "application/octet-stream")
      connection.outputStream.use { out -> file.inputStream().use { it.copyTo(out) } }
      if (connection.responseCode != HttpURLConnection.HTTP_OK) throw IOException("Upload of $name failed: HTTP ${connection.responseCode}")
      indicator?.fraction = 1.0
      return URI(connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8).trim() })
    }
    finally {
      connection.disconnect()
    }
  }
}
