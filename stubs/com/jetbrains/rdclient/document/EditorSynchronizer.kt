// Stand-in for the rd client's EditorSynchronizer: keeps an editor in step with its backend text control for the text control's lifetime.
@file:JvmName("EditorSynchronizerKt")

package com.jetbrains.rdclient.document

import com.intellij.openapi.editor.Editor
import com.jetbrains.rd.ide.model.TextControlId
import com.jetbrains.rd.platform.util.userData
import com.jetbrains.rd.util.lifetime.Lifetime

class EditorSynchronizer(val textControlLifetime: Lifetime?)

var Editor.editorSynchronizer: EditorSynchronizer? by userData()

val Editor.textControlId: TextControlId?
  get() = textControlModel?.id
