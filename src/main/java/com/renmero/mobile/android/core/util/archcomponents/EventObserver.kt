package com.renmero.mobile.android.core.util.archcomponents

import androidx.lifecycle.Observer

/**
 * Observes a LiveData of [Event]s and hands each event's value on once, to [onEventUnhandledContent].
 */
public class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {

    override fun onChanged(value: Event<T>) {
        value.getContentIfNotHandled()?.let(onEventUnhandledContent)
    }
}
