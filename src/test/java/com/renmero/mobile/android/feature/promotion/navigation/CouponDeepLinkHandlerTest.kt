/*
 * Checks that CouponDeepLinkHandler accepts a coupon link only while its feature check passes, and
 * that an accepted link navigates to promotion details for the coupon. The same handler is called
 * twice with the same link, once with coupons off and once with them on, while a recording
 * Navigator collects every route.
 */
package com.renmero.mobile.android.feature.promotion.navigation

import android.app.Activity
import android.app.Application
import android.net.Uri
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.domain.model.PromotionType
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.lib.promotion.navigation.PromotionDetailsParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A coupon link opens the coupon its last path segment names, only while coupons are switched on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CouponDeepLinkHandlerTest {

    @Test
    fun aCouponLinkOpensItsCouponOnlyWithCouponsOn() {
        val routes = mutableListOf<Navigator.Route>()
        // A real Robolectric activity supplies the string resource for the link path and is passed
        // to the handler.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val navigator = object : Navigator {
            override fun navigate(route: Navigator.Route) { routes += route }
        }
        // Builds the link from the app's coupon path resource, so the test follows whatever that
        // resource holds.
        val link = Uri.parse("https://shop/" + activity.getString(ResourceIds.couponDeepLinkPath))
        // The feature lambda reads this variable on every call, so flipping it changes the outcome
        // without building a new handler.
        var couponsOn = false
        // The check passes only when every requested flag is SHOW_COUPONS and couponsOn is true;
        // for an empty flag list, all() is true, so couponsOn alone decides.
        val handler = CouponDeepLinkHandler(IsFeatureEnabledUseCase { flags -> flags.all { it == FeatureFlag.SHOW_COUPONS } && couponsOn }, navigator)

        // With coupons off, the link is declined.
        assertFalse(handler.handleDeepLink(activity, link, emptyMap()))
        couponsOn = true
        assertTrue(handler.handleDeepLink(activity, link, emptyMap()))

        // single() also proves that the declined call navigated nowhere.
        val coupon = routes.single() as PromotionDetailsParams
        // The promotion id is the link's last path segment.
        assertEquals(link.lastPathSegment, coupon.promotionId)
        assertEquals(PromotionType.COUPON, coupon.promotionType)
    }
}
