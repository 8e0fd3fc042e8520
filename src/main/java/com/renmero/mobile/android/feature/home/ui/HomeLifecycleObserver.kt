/*
 * Supplies a lifecycle stop-or-dispose result whose effect does nothing, so stopping or disposing
 * triggers no work here.
 */
package com.renmero.mobile.android.feature.home.ui

import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult

class HomeLifecycleObserver(private val state: LifecycleStartStopEffectScope) : LifecycleStopOrDisposeEffectResult {
    override fun runStopOrDisposeEffect() = Unit
}
