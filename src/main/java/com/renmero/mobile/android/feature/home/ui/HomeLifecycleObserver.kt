package com.renmero.mobile.android.feature.home.ui

import androidx.lifecycle.compose.s
import androidx.lifecycle.compose.t

/**
 * Calling a() has no effect beyond returning Unit; the stored state is not read.
 */
class HomeLifecycleObserver(private val state: s) : t {
    override fun a() = Unit
}
