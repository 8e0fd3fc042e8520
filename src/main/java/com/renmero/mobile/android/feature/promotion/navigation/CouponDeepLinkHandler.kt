/*
 * Opens the details screen for a single coupon from a deep link whose path matches the coupon path
 * resource under any host. It is gated on the SHOW_COUPONS flag. The coupon id is the last path
 * segment, and it is sent to the Navigator as PromotionDetailsParams with type COUPON.
 */
package com.renmero.mobile.android.feature.promotion.navigation

import android.app.Activity
import android.content.UriMatcher
import android.net.Uri
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.domain.model.PromotionType
import com.renmero.mobile.android.core.common.navigation.DeepLinkHandler
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.lib.promotion.navigation.PromotionDetailsParams
import javax.inject.Inject

class CouponDeepLinkHandler @Inject constructor(
    private val isFeatureEnabled: IsFeatureEnabledUseCase,
    private val navigator: Navigator,
) : DeepLinkHandler {
    override fun handleDeepLink(
        activity: Activity,
        uri: Uri,
        extraParameters: Map<String, String>,
    ): Boolean {
        // With the flag off the link is declined before any matching.
        if (!isFeatureEnabled.isEnabled(FeatureFlag.SHOW_COUPONS)) {
            return false
        }
        val uriMatcher =
            UriMatcher(UriMatcher.NO_MATCH).apply {
                // A new matcher is built on every call from the activity's string resource; 1 is
                // the only match code.
                addURI("*", activity.getString(ResourceIds.couponDeepLinkPath), 1)
            }
        when (uriMatcher.match(uri)) {
            1 -> {
                // The coupon id is the last path segment of the link
                val couponId = uri.lastPathSegment ?: return false
                navigator.navigate(
                    route =
                        PromotionDetailsParams(
                            activity = activity,
                            promotionId = couponId,
                            promotionType = PromotionType.COUPON,
                        ),
                )
                // Reached only after navigation was requested; a match with no path segments
                // returned false above.
                return true
            }

            else -> return false
        }
    }
}
