package com.renmero.mobile.android.feature.promotion.ui.coupons

import com.renmero.mobile.android.lib.promotion.domain.Coupon
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The coupons screen's state rule for age-restricted product images: only images that need age
 * verification are blurred, and only until the user is unlocked.
 */
class CouponsViewStateTest {

    private val restricted = Coupon.CouponProduct(imageUrl = "a", productName = "Wine", requiresAgeVerification = true)
    private val plain = Coupon.CouponProduct(imageUrl = "b", productName = "Bread", shouldBlur = true)
    private val state = CouponsViewState(coupons = listOf(Coupon("p1", "1.00", "Coupon", listOf(restricted, plain), null)))

    @Test
    fun blursOnlyAgeRestrictedImagesUntilUnlocked() {
        assertEquals(listOf(true, false), state.updateCoupons(unlockedForAgeVerification = false).coupons.single().imageIds.map { it.shouldBlur })
        assertEquals(listOf(false, false), state.updateCoupons(unlockedForAgeVerification = true).coupons.single().imageIds.map { it.shouldBlur })
    }
}
