/*
 * Scrolls the product list to the section that a substitution card points at, by handing that
 * section key to the scroll state.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.components

import androidx.compose.foundation.lazy.LazyListState

suspend fun ScrollToSubstitutionCardCoroutine(
    substitutionCardUiModel: SubstitutionCardUiModel,
    scrollState: ProductSectionsScrollState,
    listState: LazyListState,
    sectionsIndex: Int,
    offset: Int,
) {
    // Only sections known to the scroll state can be targeted
    val sectionKey = substitutionCardUiModel.targetSection as? ExpansionStateKey ?: return
    // Reached only when the card's target is an ExpansionStateKey; any other target returns
    // without scrolling.
    scrollState.scrollToSection(
        listState = listState,
        sectionIndex = sectionsIndex,
        sectionKey = sectionKey,
        offset = offset,
    )
}
