/*
 * Describes a request to open a static content page: the origin as an optional fragment or
 * activity, a title and HTML body or content page id, the page type (Html by default) and the
 * analytics source. Every instance routes to StaticContentNavigationTarget.INSTANCE.
 */
package com.renmero.mobile.android.lib.staticcontent.navigation

import android.app.Activity
import androidx.fragment.app.Fragment
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.lib.staticcontent.domain.model.StaticPageType
import java.util.UUID

data class CustomerInformationDetailsNavigationParams(
    val fromFragment: Fragment? = null,
    val fromActivity: Activity? = null,
    val title: String = "",
    val htmlContent: String = "",
    val contentPageId: String? = null,
    val type: StaticPageType = StaticPageType.Html,
    val source: PageViewEvent.Source? = null,
    val sourceId: UUID? = null
) : Navigator.Route {
    /**
     * Declared in the class body rather than the constructor, so it is left out of equals,
     * hashCode, toString and copy.
     */
    private val navigationCallback: Navigator.Destination = StaticContentNavigationTarget.INSTANCE

    override val destination: Navigator.Destination
        get() = navigationCallback
}
