/*
 * Mapping function object that returns the document id carried by a document change.
 */
package com.jetbrains.thinclient.session

import com.jetbrains.rd.ide.model.RdDocumentChangeBase
import com.jetbrains.rd.ide.model.RdDocumentId

internal object DocumentIdMapper : (RdDocumentChangeBase) -> RdDocumentId {
    override fun invoke(base: RdDocumentChangeBase): RdDocumentId = base.documentId
}
