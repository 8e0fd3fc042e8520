/*
 * Semantics block that marks the element it is applied to as a heading for accessibility services.
 */
package com.renmero.mobile.android.feature.promotion.ui.coupons

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading

private object CouponsHeaderHeading2 : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.heading()
    }
}
