/*
 * Bundles a navigation event, optional error and success messages, and a list of unavailable items
 * into one parcelable result.
 */
package com.renmero.mobile.android.lib.missingitems.domain.model

import android.os.Parcelable
import com.renmero.mobile.android.lib.missingitems.ui.MissingItemsNavigationEvent
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class AddAllToBasketResult(
    val missingItemsNavigationEvent: MissingItemsNavigationEvent,
    val errorMessage: String? = null,
    val itemsAddedMessage: String? = null,
    val unavailableItems: List<Parcelable>
) : Parcelable
