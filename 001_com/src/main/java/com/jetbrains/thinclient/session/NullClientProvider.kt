/*
 * A function object that always yields no FeatureGate when invoked.
 */
package com.jetbrains.thinclient.session

import com.jetbrains.rd.platform.codeWithMe.model.FeatureGate

internal object NullClientProvider : () -> FeatureGate? {
    override fun invoke(): FeatureGate? = null
}
