package com.jetbrains.thinclient.lux.rendering

import com.intellij.openapi.diagnostic.logger

private val logger = logger<LuxRenderer>()
