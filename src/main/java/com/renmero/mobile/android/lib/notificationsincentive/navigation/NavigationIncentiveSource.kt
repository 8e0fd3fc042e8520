/*
 * Lists the parcelable entry points of the incentive flow, each with a fixed uppercase string
 * form.
 */
package com.renmero.mobile.android.lib.notificationsincentive.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Possible sources of initializing the incentive flow.
 */
@Parcelize
sealed class NavigationIncentiveSource : Parcelable {

    /**
     * Replaces the toString generated for a data object, which would otherwise return the name
     * "Authentication".
     */
    data object Authentication : NavigationIncentiveSource() {
        override fun toString(): String = "AUTHENTICATION"
    }

    data object Launch : NavigationIncentiveSource() {
        override fun toString(): String = "LAUNCH"
    }

    data object Checkout : NavigationIncentiveSource() {
        override fun toString(): String = "CHECKOUT"
    }
}
