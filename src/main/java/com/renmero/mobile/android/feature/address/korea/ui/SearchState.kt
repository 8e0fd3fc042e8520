/*
 * Search screen states: initial start, or content with page size and warning threshold.
 */
package com.renmero.mobile.android.feature.address.korea.ui

sealed class SearchState {
    data object Start : SearchState()

    data class Content(val pageSize: Int, val addressesWarningThreshold: Int) : SearchState()
}
