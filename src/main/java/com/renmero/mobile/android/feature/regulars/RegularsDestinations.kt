/*
 * Defines two serializable, parcelable routes for the regulars flow: the main screen and a bottom
 * sheet explaining how regulars work.
 */
package com.renmero.mobile.android.feature.regulars

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

sealed interface RegularsDestinations : Parcelable {
    @Serializable
    @Parcelize
    data object HowRegularsWork : RegularsDestinations

    @Serializable
    @Parcelize
    data object Main : RegularsDestinations
}
