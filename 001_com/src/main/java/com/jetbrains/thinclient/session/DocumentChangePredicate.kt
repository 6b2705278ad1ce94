/*
 * Type test usable as a filter lambda: true only for RdDocumentChangeBase values.
 */
package com.jetbrains.thinclient.session

import com.jetbrains.rd.ide.model.RdDocumentChangeBase

object DocumentChangePredicate : (Any?) -> Boolean {
    override fun invoke(value: Any?): Boolean = value is RdDocumentChangeBase
}
