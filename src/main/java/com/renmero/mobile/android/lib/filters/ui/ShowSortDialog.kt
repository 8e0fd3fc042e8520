/*
 * Declares how the sort dialog opens from a fragment with the sort options to offer.
 */
package com.renmero.mobile.android.lib.filters.ui

import androidx.fragment.app.Fragment
import com.renmero.mobile.android.core.common.domain.SortOption

public interface `ShowSortDialog` {

    public companion object

    public fun `show`(
        `from`: Fragment,
        `sortBy`: List<SortOption>,
    )
}
