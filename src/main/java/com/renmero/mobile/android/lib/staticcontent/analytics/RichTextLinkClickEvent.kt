/*
 * Models a tap on a link inside a rich-text component as an analytics event. The Firebase config
 * passes the component's analytics item id and name, the link index as a Double, fixed "html" and
 * "link" values and the target URI as a string to StaticPageNavigationEventV1.
 */
package com.renmero.mobile.android.lib.staticcontent.analytics

import android.net.Uri
import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseReporterConfig
import com.renmero.mobile.android.core.common.domain.model.shopinshop.Component
import com.renmero.mobile.android.googleanalytics.StaticPageNavigationEventV1
import java.util.UUID

internal data class RichTextLinkClickEvent(
    val pageViewId: UUID,
    val component: Component,
    val target: Uri,
    val richTextLinkIndex: Int
) : AnalyticsEvent(), FirebaseReporterConfig {

    /**
     * The page view id serves as the session id, so all link clicks from one page view share a
     * session.
     */
    override val sessionId: UUID
        get() = pageViewId

    // Built anew on every access
    override val config: StaticPageNavigationEventV1
        get() = StaticPageNavigationEventV1(
            component.analyticsData.itemId,
            richTextLinkIndex.toDouble(),
            "html",
            component.analyticsData.itemName,
            "link",
            target.toString(),
            null
        )
}
