package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import Me.a0_2
import Me.h_2
import z0.a1_2
import z0.m0_2

// Mirrors every change of the composition-local state into the shared flow.
internal suspend fun AdWebViewVisibilitySuspend(
    visibleState: m0_2<Boolean>,
    sharedVisible: a0_2<Boolean>
) {
    val snapshotFlow = a1_2.e { visibleState.value }
    val collector = object : h_2<Boolean> {
        override suspend fun emit(value: Boolean) {
            // Each emitted value overwrites sharedVisible with no filtering, so the latest
            // visibility wins.
            sharedVisible.value = value
        }
    }
    snapshotFlow.collect(collector)
}
