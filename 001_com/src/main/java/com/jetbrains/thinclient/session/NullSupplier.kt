package com.jetbrains.thinclient.session

import com.jetbrains.rd.platform.codeWithMe.features.FeatureGate

/**
 * Supplier that always returns no [FeatureGate].
 */
internal object NullSupplier : (() -> FeatureGate?) {
  override fun invoke(): FeatureGate? = null
}
