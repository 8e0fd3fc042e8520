/*
 * Holds the texts and target section of a substitution card, with EMPTY as a blank default.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.components

import androidx.compose.runtime.Stable

/**
 * Contains everything needed to render a substitution card.
 */
@Stable
data class SubstitutionCardUiModel(
    val title: String,
    val subtitle: String,
    val buttonLabel: String,
    val targetSection: Any,
) {
    /**
     * EMPTY's target is a single Any instance, which under data-class equality equals only itself.
     */
    companion object {
        @JvmStatic
        val EMPTY: SubstitutionCardUiModel = SubstitutionCardUiModel(
            title = "",
            subtitle = "",
            buttonLabel = "",
            targetSection = Any(),
        )
    }
}
