/*
 * Passes regular update events on to the dialogs by acting as their flow collector.
 */
package com.renmero.mobile.android.feature.regulars.mainscreen.ui

import com.renmero.mobile.android.feature.regulars.domain.model.RegularUpdateEvent
import kotlinx.coroutines.flow.FlowCollector

class RegularStatusCollector(private val dialogs: RegularsDialogs) : FlowCollector<RegularUpdateEvent> {
    override suspend fun emit(value: RegularUpdateEvent) {
        // emit only delegates, so calling collectRegularUpdate directly has the same effect.
        collectRegularUpdate(value)
    }

    internal suspend fun collectRegularUpdate(event: RegularUpdateEvent) {
        dialogs.onRegularStatusChanged(event)
    }
}
