/*
 * Forwards only true values to the downstream collector and drops every false one.
 */
package com.renmero.mobile.android.feature.mmp.appsflyer

import kotlinx.coroutines.flow.FlowCollector

internal class BooleanFilterCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) downstream.emit(value)
    }
}
