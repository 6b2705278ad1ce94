/*
 * Formats a component as its simple class name followed by its string form in parentheses.
 */
package com.jetbrains.thinclient.lux.rendering

import java.awt.Component

internal object LuxVolatileImageBufferManagerRecreateBufferClosure4x1 : (Component) -> String {
    override fun invoke(component: Component): String {
        return "${component::class.simpleName}($component)"
    }
}
