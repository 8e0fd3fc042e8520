/*
 * Adapts a five-argument banner impression callback to the view's onBannerImpression, passing all
 * five values unchanged and in order, with null for both trailing arguments.
 */
package com.renmero.mobile.android.feature.home.ui

import com.renmero.mobile.android.lib.advertisement.domain.model.Advertisement

class BannerImpressionHandler(
    private val view: HomeView,
) : (Advertisement, String?, String?, String?, Int?) -> Unit {
    override fun invoke(
        banner: Advertisement,
        region: String?,
        cos: String?,
        context: String?,
        componentLineIndex: Int?,
    ) = view.onBannerImpression(
        banner,
        region,
        cos,
        context,
        componentLineIndex,
        null,
        null,
    )
}
