/*
 * Immutable screen snapshot holding field state, loading flag, first found address and entry
 * origin, replaced through copy on each change.
 */
package com.renmero.mobile.android.feature.address.search.ui.postalcodelookup

import com.renmero.mobile.android.core.ui.SelectionState
import com.renmero.mobile.android.lib.address.ui.model.AutoCompleteResult

data class PostalCodeLookupViewState(
    val loading: Boolean = false,
    val postCodeFieldState: SelectionState,
    val result: AutoCompleteResult? = null,
    val fromMainActivity: Boolean = false
)
