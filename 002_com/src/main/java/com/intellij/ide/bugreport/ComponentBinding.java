/*
 * Immutable pairing of an entity node with a remote time service, compared by both values.
 */
package com.intellij.ide.bugreport;

import com.intellij.ide.async.EntityNode;
import com.intellij.remote.nodes.RemoteTimeService;

record ComponentBinding(EntityNode<?> owner, RemoteTimeService context) {
}
