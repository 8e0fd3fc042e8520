/*
 * Gives each check state of SelectedQuantities a text label.
 */
package com.renmero.mobile.android.feature.basket.ui.mapper

import com.renmero.mobile.android.feature.basket.ui.model.SelectedQuantities
import javax.inject.Inject

class CheckStateMapper
    @Inject
    constructor() {
        // None, Partial and All give unchecked, partial and checked; any other subtype throws
        // NoWhenBranchMatchedException.
        fun checkStateLabel(selectedQuantities: SelectedQuantities): String =
            when (selectedQuantities) {
                SelectedQuantities.None -> "unchecked"
                is SelectedQuantities.Partial -> "partial"
                is SelectedQuantities.All -> "checked"
                else -> throw NoWhenBranchMatchedException()
            }

        companion object
    }
