package com.jetbrains.thinclient.editors

import com.intellij.openapi.fileEditor.impl.EditorTabTitleProvider

/** The client's editor tab title provider: kept by [com.jetbrains.thinclient.TabTitleProviderExtensionFilter], with the diff tabs' one */
class ThinClientEditorTabTitleProvider : EditorTabTitleProvider
