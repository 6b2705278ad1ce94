package com.jetbrains.thinclient.editors.breadcrumbs

import com.intellij.openapi.editor.Editor
import com.jetbrains.rd.platform.util.userData
import com.jetbrains.rd.util.lifetime.Lifetime

/**
 * Hold the current [Lifetime] for breadcrumbs in the editor.
 */
internal var Editor.crumbLifetime: Lifetime by userData()
