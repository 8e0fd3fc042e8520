/*
 * Pairs the address list state with an optional content block for the list screen to render.
 */
package com.renmero.mobile.android.feature.address.book.ui.list

import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel

internal data class AddressListViewScreenState(
    val state: AddressListState,
    val contentBlockUiModel: ContentBlockUiModel? = null,
)
