/*
 * Adapts a four-argument banner click callback to the view's onBannerClick, passing banner,
 * component name, context and line index unchanged and null as the fifth argument.
 */
package com.renmero.mobile.android.feature.home.ui

import com.renmero.mobile.android.lib.advertisement.domain.model.Advertisement

class BannerClickHandler(
    private val view: HomeView,
) : (Advertisement, String?, String?, Int?) -> Unit {
    override fun invoke(
        banner: Advertisement,
        componentName: String?,
        context: String?,
        componentLineIndex: Int?,
    ) = view.onBannerClick(
        banner,
        componentName,
        context,
        componentLineIndex,
        null,
    )
}
