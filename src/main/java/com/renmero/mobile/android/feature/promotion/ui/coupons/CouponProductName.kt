/*
 * Reads a coupon product's name, typed as a CharSequence; private, so only this file can call it.
 */
package com.renmero.mobile.android.feature.promotion.ui.coupons

import com.renmero.mobile.android.lib.promotion.domain.Coupon

private object CouponProductName : (Coupon.CouponProduct) -> CharSequence {

    override fun invoke(product: Coupon.CouponProduct) = product.productName
}
