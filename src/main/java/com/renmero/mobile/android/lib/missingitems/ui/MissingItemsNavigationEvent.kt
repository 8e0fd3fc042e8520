/*
 * Defines the two parcelable navigation targets that a missing-items result can request: the
 * basket or the previous screen.
 */
package com.renmero.mobile.android.lib.missingitems.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal sealed class MissingItemsNavigationEvent : Parcelable {
    data object GoToBasket : MissingItemsNavigationEvent()

    data object GoToPreviousScreen : MissingItemsNavigationEvent()
}
