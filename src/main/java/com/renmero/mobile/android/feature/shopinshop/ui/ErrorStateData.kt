/*
 * Describes each error screen the shop-in-shop feature can show as a fixed set of string and
 * drawable resource ids plus a retry flag. ShopInShopState.Error carries one of these objects, and
 * the screen reads from it the title, message, icon and action label to display.
 */
package com.renmero.mobile.android.feature.shopinshop.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.renmero.mobile.android.core.R

sealed class ErrorStateData(
    @StringRes val titleRes: Int,
    @StringRes val messageRes: Int,
    @DrawableRes val iconRes: Int,
    @StringRes val actionRes: Int,
    val isRetryable: Boolean,
) {

    data object OfflineException : ErrorStateData(
        titleRes = R.string.shopInShop_offlineError_title,
        messageRes = R.string.shopInShop_offlineError_description,
        iconRes = R.drawable.ic_connection_error_no_wifi,
        actionRes = R.string.general_retry,
        isRetryable = true,
    )

    data object GeneralException : ErrorStateData(
        titleRes = R.string.shopInShop_generalError_title,
        messageRes = R.string.shopInShop_generalError_description,
        iconRes = R.drawable.ic_connection_error_error,
        actionRes = R.string.general_retry,
        isRetryable = true,
    )

    /**
     * This is the only case with isRetryable false, and its action label is a back-to-stores
     * string rather than general_retry.
     */
    data object NotFoundException : ErrorStateData(
        titleRes = R.string.shopInShop_notFoundError_title,
        messageRes = R.string.shopInShop_notFoundError_description,
        iconRes = R.drawable.ic_connection_error_no_results,
        actionRes = R.string.shopInShop_notFoundError_backToStoresButton,
        isRetryable = false,
    )
}
