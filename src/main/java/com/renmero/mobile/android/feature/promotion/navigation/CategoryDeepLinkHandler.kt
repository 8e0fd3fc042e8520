/*
 * Turns a coupons deep link into navigation to the main screen showing the coupons category. The
 * path comes from a string resource and is matched under any host, and nothing is done unless the
 * SHOW_COUPONS flag is on.
 */
package com.renmero.mobile.android.feature.promotion.navigation

import android.app.Activity
import android.content.UriMatcher
import android.net.Uri
import androidx.core.os.bundleOf
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.ViewIds
import com.renmero.mobile.android.core.common.domain.model.browse.CategoryFactory
import com.renmero.mobile.android.core.common.navigation.DeepLinkHandler
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.lib.common.navigation.MainNavigator
import javax.inject.Inject

class CategoryDeepLinkHandler @Inject constructor(
    private val isFeatureEnabled: IsFeatureEnabledUseCase,
    private val navigator: MainNavigator,
) : DeepLinkHandler {
    override fun handleDeepLink(
        activity: Activity,
        uri: Uri,
        extraParameters: Map<String, String>,
    ): Boolean {
        // With the flag off the link is declined before any resource lookup or matching.
        if (!isFeatureEnabled.isEnabled(FeatureFlag.SHOW_COUPONS)) {
            return false
        }
        val uriMatcher =
            UriMatcher(UriMatcher.NO_MATCH).apply {
                // The authority "*" accepts the path under any host; 1 is the only match code, and
                // any other URI gives NO_MATCH.
                addURI("*", activity.getString(ResourceIds.couponsDeepLinkPath), 1)
            }
        when (uriMatcher.match(uri)) {
            1 -> {
                // The destination receives the coupons category and the coupons title in this
                // bundle under the keys "category" and "title".
                val navigationParams =
                    bundleOf(
                        "category" to
                            CategoryFactory(activity.resources)
                                .couponsCategory(),
                        "title" to activity.getString(ResourceIds.couponsTitle),
                    )
                navigator.navigateToMain(
                    activity,
                    ViewIds.resView2131362019,
                    navigationParams,
                    false,
                )
                // True tells the caller the link was consumed.
                return true
            }

            else -> return false
        }
    }
}
