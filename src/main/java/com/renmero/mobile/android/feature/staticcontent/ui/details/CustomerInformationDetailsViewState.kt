/*
 * Immutable state for the customer information details screen: loading, error and not-found flags,
 * optional loaded content models and a required host URL string.
 */
package com.renmero.mobile.android.feature.staticcontent.ui.details

import com.renmero.mobile.android.core.common.domain.model.shopinshop.ShopInShopPage
import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel
import com.renmero.mobile.android.lib.staticcontent.domain.model.StaticContent

data class CustomerInformationDetailsViewState(
    val isLoading: Boolean = true,
    val isError: Boolean = false,
    val isNotFound: Boolean = false,
    val staticContent: StaticContent? = null,
    val shopInShopPage: ShopInShopPage? = null,
    val contentBlockUiModel: ContentBlockUiModel? = null,
    val hostUrlHtmlStaticContent: String,
) {

    /**
     * True once loading has stopped without an error; isNotFound does not affect the result.
     */
    fun isIdle(): Boolean = !isLoading && !isError
}
