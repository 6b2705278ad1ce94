// Stand-in for the IDE platform's FrontendApplicationInfo: the application user-data key of the frontend type.
package com.intellij.frontend

import com.intellij.openapi.util.Key

object FrontendApplicationInfo {
  val frontendTypeDataKey: Key<FrontendType> = Key.create("frontend.type")
}
