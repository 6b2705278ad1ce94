package com.jetbrains.thinclient.diagnostics

import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.FingerprintsData
import kotlinx.coroutines.CoroutineScope

// Loads the fingerprints of the given project from its diagnostics service.
internal class ThinClientLogProviderGetAdditionalLogFilesFingerprintsDataClosure(
  private val project: Project
) : suspend (CoroutineScope) -> FingerprintsData {
  override suspend fun invoke(scope: CoroutineScope): FingerprintsData {
    return ThinClientDiagnosticsService.getInstance(project).getFingerprints()
  }
}
