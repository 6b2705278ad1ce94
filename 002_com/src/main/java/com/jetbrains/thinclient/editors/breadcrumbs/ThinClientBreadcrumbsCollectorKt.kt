/*
 * Keeps an optional Lifetime for each editor in its user data through a delegate.
 */
package com.jetbrains.thinclient.editors.breadcrumbs

import com.intellij.openapi.editor.Editor
import com.jetbrains.rd.platform.util.userData
import com.jetbrains.rd.util.lifetime.Lifetime

private var Editor.crumbLifetime: Lifetime? by userData()
