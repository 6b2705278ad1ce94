package com.jetbrains.thinclient.vcs

import com.intellij.openapi.fileEditor.impl.EditorTabTitleProvider

/** The tab title provider of the client's diff editors: kept by [com.jetbrains.thinclient.TabTitleProviderExtensionFilter] */
class FrontendDiffEditorTabTitleProvider : EditorTabTitleProvider
