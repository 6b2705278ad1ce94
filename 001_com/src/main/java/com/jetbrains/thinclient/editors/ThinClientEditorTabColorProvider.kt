package com.jetbrains.thinclient.editors

import com.intellij.openapi.fileEditor.impl.EditorTabColorProvider

/** The client's editor tab colour provider: the only one of its extension point that the client keeps ([com.jetbrains.thinclient.TabColorProviderExtensionFilter]) */
class ThinClientEditorTabColorProvider : EditorTabColorProvider
