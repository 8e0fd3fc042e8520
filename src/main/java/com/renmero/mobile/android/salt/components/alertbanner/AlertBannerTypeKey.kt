/*
 * Declares a semantics property that holds an AlertBannerType, so a semantics block can tag a node
 * with its banner type.
 */
package com.renmero.mobile.android.salt.components.alertbanner

import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal object AlertBannerTypeKey {

    private val alertBannerTypeKey = SemanticsPropertyKey<AlertBannerType>(name = "AlertBannerType")

    internal var SemanticsPropertyReceiver.alertBannerType by alertBannerTypeKey
}
