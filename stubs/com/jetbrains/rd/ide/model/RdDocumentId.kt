// Stand-in for rd's document model RdDocumentId: the id of a document shared over the protocol.
package com.jetbrains.rd.ide.model

data class RdDocumentId(val value: String)
