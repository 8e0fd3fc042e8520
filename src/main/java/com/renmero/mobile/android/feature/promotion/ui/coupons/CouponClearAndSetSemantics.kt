/*
 * Builds the semantics block for one coupon by giving it a spoken description and an accessibility
 * click that reports the coupon and its index.
 */
package com.renmero.mobile.android.feature.promotion.ui.coupons

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick

import com.renmero.mobile.android.lib.promotion.domain.Coupon

private class CouponClearAndSetSemantics(
    private val contentDescription: String,
    private val onCouponClick: (Coupon, Int) -> Unit,
    private val coupon: Coupon,
    private val index: Int
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.contentDescription = contentDescription
        // Compose expects a Boolean-returning action here, so the wrapper reports the click as
        // handled.
        semantics.onClick(action = CouponClickBooleanActionImpl(onCouponClick, coupon, index))
    }
}
