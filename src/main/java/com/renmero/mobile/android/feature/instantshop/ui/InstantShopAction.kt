/*
 * Sealed action type whose cases here are a dismiss and a load carrying a nullable page view UUID.
 */
package com.renmero.mobile.android.feature.instantshop.ui

import java.util.UUID

public sealed interface InstantShopAction {
    public data object Dismiss : InstantShopAction

    public data class LoadInstantShop(val pageViewId: UUID?) : InstantShopAction
}
