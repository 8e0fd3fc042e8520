/*
 * Base type for advertising analytics events. It holds an advert's identity, placement, content
 * source, segments, link and media fields. It also joins the analytics event type with the web
 * serializer, Firebase reporter config and content-experience source contracts, so that one
 * subclass instance can feed each reporter.
 */
package com.renmero.mobile.android.lib.advertisement.analytics.event

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.reporters.contentexperience.ContentExperienceEventSource
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseReporterConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import com.renmero.mobile.android.core.common.domain.model.ContentSource
import com.renmero.mobile.android.lib.advertisement.domain.model.AdFormat
import com.renmero.mobile.android.lib.advertisement.domain.model.AdPlacement
import com.renmero.mobile.android.lib.advertisement.domain.model.AdPlacement2
import com.renmero.mobile.android.lib.advertisement.domain.model.AdTarget
import com.renmero.mobile.android.lib.advertisement.domain.model.AdvertSegmentId
import java.util.UUID

/**
 * pageViewId, bannerLocation, analyticsLink and sequence are open so that subclasses can redeclare
 * them as their own constructor properties. Every optional field defaults to null, so subclasses
 * pass only what they have.
 */
abstract class AdvertisementEvent(
    val entryId: String,
    val entryName: String,
    val sourceId: String,
    open val pageViewId: UUID,
    open val bannerLocation: AdPlacement? = null,
    val contentSource: ContentSource,
    val segments: List<AdvertSegmentId>,
    val link: AdTarget? = null,
    val placement: AdPlacement2? = null,
    val format: AdFormat? = null,
    val advertId: String? = null,
    val imageUrl: String? = null,
    val targetUrl: String? = null,
    open val analyticsLink: String? = null,
    open val sequence: Int? = null,
    val size: Int? = null
) : AnalyticsEvent(),
    WebEventSerializer,
    FirebaseReporterConfig,
    ContentExperienceEventSource
