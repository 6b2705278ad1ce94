// Stand-in for the rd client's text control ids: the id that an editor is known by to the backend (set with putTextControlId).
@file:JvmName("TextControlIdsKt")

package com.jetbrains.rdclient.document

import com.intellij.openapi.editor.Editor
import com.jetbrains.rd.ide.model.TextControlId
import java.util.Collections
import java.util.WeakHashMap

private val ids: MutableMap<Editor, TextControlId> = Collections.synchronizedMap(WeakHashMap())

fun getTextControlId(editor: Editor): TextControlId? = ids[editor]

fun putTextControlId(editor: Editor, id: TextControlId) {
  ids[editor] = id
}

@JvmName("textControlIdOf")
fun Editor.getTextControlId(): TextControlId? = ids[this]
