// Stand-in for the rd platform's IdeRootMarshallersProvider: the IDE's root set of protocol marshallers.
package com.jetbrains.rd.protocol

import com.jetbrains.rd.framework.IMarshallersProvider

object IdeRootMarshallersProvider : IMarshallersProvider
