/*
 * Shares a back-to-top control's visibility and a stream of its click events through one injected
 * singleton, and reports every show and click to the analytics listener.
 */
package com.renmero.mobile.android.core.ui.list

import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@javax.inject.Singleton
class ContentVisibilityController @javax.inject.Inject constructor(private val listener: BackToTopAnalytics, private val dispatcherProvider: AppCoroutinesScope) {
    /**
     * Starts hidden until show is called.
     */
    private val visibilityState = MutableStateFlow(false)
    val visibility = visibilityState.asStateFlow()
    /**
     * Has no replay, so clicks emitted while nothing collects events are dropped.
     */
    private val eventChannel = MutableSharedFlow<Unit>()
    val events = eventChannel.asSharedFlow()

    fun hide() {
        visibilityState.value = false
    }

    fun onBackToTopClicked() {
        // Emitting can suspend, so it runs in a main-scope coroutine and the analytics call does
        // not wait.
        dispatcherProvider.main.launch { eventChannel.emit(Unit) }
        listener.onBackToTopClicked()
    }

    fun show() {
        visibilityState.value = true
        // Reported on every call, even when already visible.
        listener.onBackToTopShown()
    }
}
