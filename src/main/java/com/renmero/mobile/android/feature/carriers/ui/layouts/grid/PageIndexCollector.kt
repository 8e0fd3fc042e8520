/*
 * Forwards each page index emitted by a flow to the callback, unchanged.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.grid

import kotlinx.coroutines.flow.FlowCollector

internal class PageIndexCollector(
    private val onSelected: (Int) -> Unit,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        onSelected(value)
    }
}
