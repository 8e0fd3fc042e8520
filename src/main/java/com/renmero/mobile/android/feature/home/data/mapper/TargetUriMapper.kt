package com.renmero.mobile.android.feature.home.data.mapper

import android.content.res.Resources
import androidx.annotation.AnyRes
import androidx.annotation.StringRes
import com.ocadoretail.mobile.android.R

class TargetUriMapper(private val resources: Resources) {
    /**
     * Both parts are read from string resources on every call, so the base always reflects the
     * current Resources.
     */
    fun getWebshopBaseUri(): String =
        "${getResourceString(R.string.uri_webshop_scheme)}://${getResourceString(R.string.www_uri_webshop_host)}"

    private fun getResourceString(
        @StringRes @AnyRes stringId: Int,
    ): String = resources.getString(stringId)

    fun mapTargetToUri(
        targetType: String?,
        targetValue: String,
    ): String {
        // homeUri is the result for any parsed type not named in the when.
        val webshopBaseUri = getWebshopBaseUri()
        val homeUri = webshopBaseUri + getResourceString(R.string.uri_prefix_home)
        return when (TargetTypes.parse(targetType)) {
            // Path targets append a slash and the value: CATEGORY with value 12 gives base +
            // categories prefix + "/12".
            TargetTypes.SLOT_BOOKING -> webshopBaseUri + getResourceString(R.string.uri_prefix_slot_booking) + "/$targetValue"
            TargetTypes.CATEGORY -> webshopBaseUri + getResourceString(R.string.uri_prefix_categories) + "/$targetValue"
            // A keyword goes into the entry query parameter instead of the path.
            TargetTypes.KEYWORD -> webshopBaseUri + getResourceString(R.string.uri_prefix_search) + "?entry=$targetValue"
            TargetTypes.PROMOTION -> webshopBaseUri + getResourceString(R.string.uri_prefix_promotion) + "/$targetValue"
            TargetTypes.STATIC_PAGE -> webshopBaseUri + getResourceString(R.string.uri_prefix_static_content) + "/$targetValue"
            TargetTypes.SHOP_IN_SHOP_TEMPLATED ->
                webshopBaseUri + getResourceString(R.string.uri_prefix_shop_in_shop) + "/$targetValue"
            TargetTypes.FAVORITES -> webshopBaseUri + getResourceString(R.string.uri_prefix_favorites) + "/$targetValue"
            TargetTypes.ORDERS -> webshopBaseUri + getResourceString(R.string.uri_prefix_orders) + "/$targetValue"
            // An absolute address is returned as given, without the webshop base.
            TargetTypes.ABSOLUTE_WEB_ADDRESS -> targetValue
            else -> homeUri
        }
    }
}
