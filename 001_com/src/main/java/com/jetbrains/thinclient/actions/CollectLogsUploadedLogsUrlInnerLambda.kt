/*
 * Uploads one file under its own name and returns the uploader's URI, reporting progress to the
 * calling thread's global indicator.
 */
package com.jetbrains.thinclient.actions

import com.intellij.openapi.progress.ProgressManager
import com.jetbrains.rd.platform.diagnostics.SupportInformationUploader
import java.io.File
import java.net.URI

internal class CollectLogsUploadedLogsUrlInnerLambda(private val file: File) : () -> URI {
    override fun invoke(): URI =
        SupportInformationUploader.uploadFile(file, file.name, ProgressManager.getGlobalProgressIndicator())
}
