// Stand-in for the rd client's Editor.textControlModel: the rd model of the backend text control that the editor shows (bound when the editor is opened for it).
@file:JvmName("TextControlModelOfEditorKt")

package com.jetbrains.rdclient.document

import com.intellij.openapi.editor.Editor
import com.jetbrains.rd.ide.model.TextControlModel
import com.jetbrains.rd.platform.util.userData

var Editor.textControlModel: TextControlModel? by userData()
