package com.renmero.mobile.android.lib.filters.ui

import com.renmero.mobile.android.core.common.domain.model.FilterGroup

/**
 * What the filters dialog hands back: the picked filter groups (sent on as the fragment result
 * "FilterDialogResult"), or nothing when it was cancelled.
 */
public sealed interface FilterDialogResult {
    public data class Success(val value: ArrayList<FilterGroup>) : FilterDialogResult

    public data object Cancelled : FilterDialogResult
}
