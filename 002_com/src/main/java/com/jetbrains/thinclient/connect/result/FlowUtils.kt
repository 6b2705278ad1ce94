/*
 * Has no members; the private constructor prevents creating instances.
 */
package com.jetbrains.thinclient.connect.result

internal class FlowUtils private constructor() {
    companion object {

    }
}
