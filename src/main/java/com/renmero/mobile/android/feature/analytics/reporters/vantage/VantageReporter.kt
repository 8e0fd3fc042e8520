/*
 * Sends analytics events to content-experience use cases, with one use case for each of six event
 * kinds, and runs each call in the background. report matches the holder's event against the kinds
 * in turn and ignores any other event. The report helpers open up lists and nullable values and
 * pass each element to a track method, which wraps one use-case call in post. post launches on the
 * shared background scope, so report returns before the call ends and no failure reaches the
 * caller.
 */
package com.renmero.mobile.android.feature.analytics.reporters.vantage

import com.renmero.mobile.android.core.analytics.events.ContentExperienceEvent2
import com.renmero.mobile.android.core.analytics.events.ContentExperienceItem
import com.renmero.mobile.android.core.analytics.events.ContentExperiencePayload
import com.renmero.mobile.android.core.analytics.events.PageViewEvent2
import com.renmero.mobile.android.core.analytics.events.VantageAddToCartEvent
import com.renmero.mobile.android.core.analytics.events.VantageAdPlacementEvent
import com.renmero.mobile.android.core.analytics.reporters.contentexperience.ContentExperienceEntrySource
import com.renmero.mobile.android.core.analytics.reporters.contentexperience.ContentExperienceEventProvider
import com.renmero.mobile.android.core.analytics.reporters.contentexperience.ContentExperienceItemSource
import com.renmero.mobile.android.core.analytics.reporters.contentexperience.ContentExperiencePayloadProvider
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope
import com.renmero.mobile.android.feature.analytics.reporters.AnalyticsReporter
import com.renmero.mobile.android.feature.analytics.reporters.EventHolder
import com.renmero.mobile.android.lib.contentexperience.domain.usecase.FetchItemsUseCase
import com.renmero.mobile.android.lib.contentexperience.domain.usecase.GetByIdUseCase
import com.renmero.mobile.android.lib.contentexperience.domain.usecase.LoadContentUseCase
import com.renmero.mobile.android.lib.contentexperience.domain.usecase.LoadPageUseCase
import com.renmero.mobile.android.lib.contentexperience.domain.usecase.SendEventUseCase
import com.renmero.mobile.android.lib.contentexperience.domain.usecase.UpdateItemsUseCase

import java.util.concurrent.CancellationException

import kotlinx.coroutines.launch

import timber.log.Timber

internal class VantageReporter(
    private val impressionUseCase: UpdateItemsUseCase,
    private val clickUseCase: LoadContentUseCase,
    private val adPlacementUseCase: FetchItemsUseCase,
    private val addToCartUseCase: LoadPageUseCase,
    private val pageViewUseCase: SendEventUseCase,
    private val productDetailsUseCase: GetByIdUseCase,
    private val dispatchers: AppCoroutinesScope,
) : AnalyticsReporter {
    /**
     * Branches are checked top to bottom, so an event that matches more than one of these types
     * goes only to the first match. Events of none of these types return Unit without doing
     * anything.
     */
    override fun report(holder: EventHolder) = when (val event = holder.event) {
        is ContentExperienceItemSource -> reportImpressions(event)
        is ContentExperienceEventProvider -> reportClick(event)
        is VantageAdPlacementEvent -> trackAdPlacement(event)
        is ContentExperienceEntrySource -> reportAddToCart(event)
        is PageViewEvent2 -> trackPageView(event)
        is ContentExperiencePayloadProvider -> reportProductDetails(event)
        else -> Unit
    }

    private fun reportAddToCart(event: ContentExperienceEntrySource) {
        // Each entry gets its own launch, so three entries make three separate add-to-cart calls.
        // An empty list launches nothing.
        event.entries.forEach(this::trackAddToCart)
    }

    private fun reportClick(event: ContentExperienceEventProvider) {
        // A null event sends no click.
        event.event?.let(::trackClick)
    }

    private fun reportImpressions(event: ContentExperienceItemSource) {
        // Each item is passed on separately, and trackImpression drops any item that has nothing
        // to report.
        event.items.forEach(::trackImpression)
    }

    private fun reportProductDetails(event: ContentExperiencePayloadProvider) {
        event.payload?.let(::trackProductDetails)
    }

    private fun trackAdPlacement(event: VantageAdPlacementEvent) = post("ad placement") {
        adPlacementUseCase.execute(event.placements)
    }

    private fun trackAddToCart(event: VantageAddToCartEvent) = post("add to cart") {
        addToCartUseCase.execute(
            contentType = event.contentType.name,
            trackId = event.trackId,
            quantity = event.quantity,
        )
    }

    private fun trackClick(event: ContentExperienceEvent2) = post("clicks") {
        clickUseCase.execute(event.type.name, event.elementId)
    }

    /**
     * An item whose list is empty launches no coroutine, so the use case is never called with zero
     * items.
     */
    private fun trackImpression(event: ContentExperienceItem) = if (event.items.isNotEmpty()) {
        post("impressions") {
            impressionUseCase.execute(event.type.name, event.items)
        }
    } else {
        Unit
    }

    private fun trackPageView(event: PageViewEvent2) = post("page view") {
        pageViewUseCase.execute(event)
    }

    private fun trackProductDetails(payload: ContentExperiencePayload) = post("redirect to product details") {
        productDetailsUseCase.execute(payload.productId)
    }

    /**
     * name is used only in the failure log. The coroutine is not joined, and calls launched one
     * after another from report are not awaited or ordered here.
     */
    private fun post(name: String, block: suspend () -> Unit) {
        dispatchers.backgroundScope.launch {
            // Cancellation is rethrown; any other failure is only logged.
            val result = try {
                Result.success(block.invoke())
            } catch (e: CancellationException) {
                // Rethrowing lets the coroutine end as cancelled and keeps a cancelled call from
                // being logged as a failed post.
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            // Success gives a null exception, so only failures are logged. The message is tagged
            // with name, for example "Failed to post Vantage page view".
            result.exceptionOrNull()?.let { Timber.e(it, "Failed to post Vantage %s", name) }
        }
    }
}
