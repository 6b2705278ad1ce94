// Stand-in for rd's document model RdDocumentChangeBase: a change of a document, naming the document it changes.
package com.jetbrains.rd.ide.model

open class RdDocumentChangeBase(val documentId: RdDocumentId)
