/*
 * A sealed hierarchy of promotion screen actions, so a when over Action can be exhaustive. Each
 * case carries only its own data: unavailable items, a URI with extra parameters, or sort options.
 */
package com.renmero.mobile.android.feature.promotion.ui

import android.net.Uri
import com.renmero.mobile.android.core.common.domain.SortOption
import com.renmero.mobile.android.core.common.domain.model.orderchanges.UnavailableItem

internal sealed interface PromotionEvent {
    sealed interface Action : PromotionEvent {
        data class ShowMissingItemsEvent(
            val unavailableItems: List<UnavailableItem>,
        ) : Action

        data object ShowLoginScreen : Action

        data object OpenPharmacyLink : Action

        data object Retry : Action

        /**
         * JvmSuppressWildcards keeps the value type as plain Any? in the Java signature instead of
         * a wildcard.
         */
        data class LaunchUri(
            val uri: Uri,
            val extraParameters: Map<String, @JvmSuppressWildcards Any?>,
        ) : Action

        data class ShowSortOptions(
            val sortOptions: List<SortOption>,
        ) : Action
    }
}
