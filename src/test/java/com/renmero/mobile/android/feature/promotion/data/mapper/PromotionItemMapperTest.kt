package com.renmero.mobile.android.feature.promotion.data.mapper

import android.app.Application
import com.renmero.mobile.android.core.common.datamodel.MoneyFormatter
import com.renmero.mobile.android.core.util.DateTimeFormatter2
import com.renmero.mobile.android.feature.common.network.ImageUrlBuilder
import com.renmero.mobile.android.lib.promotion.data.dto.CouponDto
import com.renmero.mobile.android.testing.fake
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The coupons list asks for each coupon product's image at the card's image size (48dp, here at mdpi), never at 0. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PromotionItemMapperTest {

    @Test
    fun couponProductImagesAreAskedForAtTheCardsImageSize() {
        // The DateTimeFormatter2 parts and the last dependency are fakes; this test only exercises
        // the image URL path.
        val mapper = PromotionItemMapper(
            DateTimeFormatter2(fake(), fake(), fake(), fake()), fake<MoneyFormatter> { _, _ -> "£1.00" }, ImageUrlBuilder { "https://shop/$it" },
            RuntimeEnvironment.getApplication().resources, fake(),
        )
        // One cash coupon with one product, whose only image id is "muffin.jpg".
        val coupon = CouponDto(
            "c-1", "r-1", CouponDto.RewardDto("CASH", Money.of(CurrencyUnit.GBP, 1.0), null), CouponDto.ActivePeriodDto(null),
            listOf(CouponDto.CouponProductDto("p-1", "Muffin", CouponDto.CouponProductDto.CouponProductImageDto("muffin.jpg"), null)), "Muffins",
        )

        // The builder's prefix is followed by the v2/images path, the id, and a webp query with
        // width and height both 48, the card size in pixels at mdpi density.
        assertEquals("https://shop/v2/images/muffin.jpg?format=webp&width=48&height=48", mapper.mapItems(listOf(coupon)).single().imageIds.single().imageUrl)
    }
}
