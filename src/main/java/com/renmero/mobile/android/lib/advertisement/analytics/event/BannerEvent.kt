/*
 * The base class for banner analytics events. It carries the banner's id, name, alt text,
 * placement, format, content source, segments and link fields, along with the page view id and
 * location. It extends Event and implements the web, Firebase and content experience reportable
 * interfaces, so one instance can be sent through each of those reporters. Subclasses may override
 * the page view id, location, image URL, analytics link and sequence.
 */
package com.renmero.mobile.android.lib.advertisement.analytics.event

import com.renmero.mobile.android.core.common.domain.model.advertisement.AdvertSegmentId
import com.renmero.mobile.android.core.common.domain.model.advertisement.BannerFormat
import com.renmero.mobile.android.core.common.domain.model.advertisement.BannerLocation
import com.renmero.mobile.android.core.common.domain.model.advertisement.BannerPlacement
import com.renmero.mobile.android.core.common.domain.model.advertisement.ContentSource
import com.renmero.mobile.android.core.common.domain.model.advertisement.ResponsiveBanner
import com.renmero.mobile.android.service.analytics.Event
import com.renmero.mobile.android.service.analytics.reporters.contentexperience.ContentExperienceReportable
import com.renmero.mobile.android.service.analytics.reporters.firebase.FirebaseReportable
import com.renmero.mobile.android.service.analytics.reporters.web.WebReportable

import java.util.UUID

abstract class BannerEvent(
    val id: String,
    val name: String,
    val altText: String,
    open val pageViewId: UUID,
    open val bannerLocation: BannerLocation,
    val isResponsiveBanner: Boolean,
    val contentSource: ContentSource,
    val segments: List<AdvertSegmentId>,
    val target: ResponsiveBanner.Target? = null,
    val bannerPlacement: BannerPlacement? = null,
    val bannerFormat: BannerFormat? = null,
    open val imgUrl: String? = null,
    val targetUri: String? = null,
    open val analyticsLink: String? = null,
    sequence: Int? = null,
) : Event(),
    WebReportable,
    FirebaseReportable,
    ContentExperienceReportable {
    /**
     * The sequence constructor parameter is stored in an open property so subclasses can override
     * it; it stays null unless a value is passed.
     */
    open val sequence: Int? = sequence
}
