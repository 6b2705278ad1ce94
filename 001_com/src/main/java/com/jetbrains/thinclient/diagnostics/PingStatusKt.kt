/*
 * Maps each ping status variant to the metrics status of the same level: Normal to NORMAL, Warning
 * to WARNING and Danger to DANGER.
 */
@file:JvmName("PingStatusKt")

package com.jetbrains.thinclient.diagnostics

import com.jetbrains.rd.platform.codeWithMe.unattendedHost.metrics.MetricsStatus

internal fun PingStatus.Companion.Status.toMetricStatus(): MetricsStatus = when(this) {
    is PingStatus.Companion.Status.Normal -> MetricsStatus.NORMAL
    is PingStatus.Companion.Status.Warning -> MetricsStatus.WARNING
    is PingStatus.Companion.Status.Danger -> MetricsStatus.DANGER
}
