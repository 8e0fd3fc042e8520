/*
 * Declares how the filter dialog opens from a fragment: either for a result handed to a callback,
 * or for given filters and a page view id.
 */
package com.renmero.mobile.android.lib.filters.ui

import androidx.fragment.app.Fragment
import com.renmero.mobile.android.core.common.domain.model.Filter

import java.util.UUID

public interface `ShowFilterDialog` {

    public companion object

    public fun `showForResult`(
        `fragment`: Fragment,
        `onResult`: (FilterDialogResult) -> Unit,
    )

    public fun `show`(
        `from`: Fragment,
        `filters`: List<Filter>,
        `pageViewId`: UUID,
    )
}
