/*
 * Builds analytics page events for a basket-change modal being opened or closed and hands them to
 * a PageViewTracker. The two reporter methods do not build the event straight away. They register
 * a lambda through setEventListener, and the event is built only when that lambda is called with a
 * UUID. The static builders are what the lambdas call, and they can also be used on their own.
 * Both builders turn numeric and boolean arguments into text with String.valueOf before storing
 * them as page attributes.
 */
package com.renmero.mobile.android.feature.basket.analytics;

import com.renmero.mobile.android.core.analytics.AnalyticsEvent;
import com.renmero.mobile.android.core.analytics.PageViewTracker;
import com.renmero.mobile.android.core.analytics.events.PageEvent;
import com.renmero.mobile.android.lib.basket.analytics.BasketAnalytics;
import com.renmero.mobile.android.lib.basket.analytics.BasketAnalyticsReporter;
import com.renmero.mobile.android.lib.basket.analytics.BasketModalTrigger;

import java.util.UUID;
import javax.inject.Inject;

import kotlin.collections.CollectionsKt;

public final class BasketChangeModalTracker implements BasketAnalyticsReporter {
  /**
   * Builds the opened event with eight attributes in a fixed order. For example, currentBasketSize
   * 3 and currentBasketHidden false are stored as "3" and "false". trigger must be non-null,
   * because getValue is called on it while the list is built.
   */
  public static AnalyticsEvent modalOpenedEvent(
      final String currentPropositionId,
      final String currentDestinationId,
      final int currentBasketSize,
      final boolean currentBasketHidden,
      final String targetPropositionId,
      final String targetDestinationId,
      final int targetBasketSize,
      final BasketAnalytics trigger,
      final UUID uuid) {
    return new PageEvent(
        uuid,
        new PageEvent.Type("BASKET_CHANGE_MODAL_OPENED", "Basket change modal was opened"),
        CollectionsKt.listOf(
            new PageEvent.PageAttribute[] {
                new PageEvent.PageAttribute("currentPropositionId", currentPropositionId),
                new PageEvent.PageAttribute("currentDestinationId", currentDestinationId),
                new PageEvent.PageAttribute("currentBasketSize", String.valueOf(currentBasketSize)),
                new PageEvent.PageAttribute("currentBasketHidden", String.valueOf(currentBasketHidden)),
                new PageEvent.PageAttribute("targetPropositionId", targetPropositionId),
                new PageEvent.PageAttribute("targetDestinationId", targetDestinationId),
                new PageEvent.PageAttribute("targetBasketSize", String.valueOf(targetBasketSize)),
                new PageEvent.PageAttribute("trigger", trigger.getValue())
            }));
  }

  /**
   * Builds the closed event with five attributes and no basket sizes or hidden flag. The trigger
   * value is stored under the key "triggerType", while the opened event uses "trigger".
   */
  public static AnalyticsEvent modalClosedEvent(
      final String currentPropositionId,
      final String currentDestinationId,
      final String targetPropositionId,
      final String targetDestinationId,
      final BasketModalTrigger trigger,
      final UUID uuid) {
    return new PageEvent(
        uuid,
        new PageEvent.Type("BASKET_CHANGE_MODAL_CLOSED", "Basket change modal was closed"),
        CollectionsKt.listOf(
            new PageEvent.PageAttribute[] {
                new PageEvent.PageAttribute("currentPropositionId", currentPropositionId),
                new PageEvent.PageAttribute("currentDestinationId", currentDestinationId),
                new PageEvent.PageAttribute("targetPropositionId", targetPropositionId),
                new PageEvent.PageAttribute("targetDestinationId", targetDestinationId),
                new PageEvent.PageAttribute("triggerType", trigger.getValue())
            }));
  }

  /**
   * Both reporter methods register their event-building lambdas on this tracker.
   */
  public final PageViewTracker analytics;

  @Inject
  public BasketChangeModalTracker(final PageViewTracker pageViewTracker) {
    super();
    this.analytics = pageViewTracker;
  }

  @Override
  public void trackEventWithLabel(
      final String currentPropositionId,
      final String currentDestinationId,
      final int currentBasketSize,
      final boolean currentBasketHidden,
      final String targetPropositionId,
      final String targetDestinationId,
      final int targetBasketSize,
      final BasketAnalytics trigger) {
    // The lambda captures the arguments as they are at call time, so the event reports those
    // values whenever the tracker later runs it with a UUID.
    this.analytics.setEventListener(
        (uuid) ->
            modalOpenedEvent(
                currentPropositionId,
                currentDestinationId,
                currentBasketSize,
                currentBasketHidden,
                targetPropositionId,
                targetDestinationId,
                targetBasketSize,
                trigger,
                uuid));
  }

  @Override
  public void trackPageEvent(
      final String currentPropositionId,
      final String currentDestinationId,
      final String targetPropositionId,
      final String targetDestinationId,
      final BasketModalTrigger trigger) {
    // Works the same way as the opened case, but captures only the ids and trigger that the closed
    // event needs.
    this.analytics.setEventListener(
        (uuid) ->
            modalClosedEvent(
                currentPropositionId,
                currentDestinationId,
                targetPropositionId,
                targetDestinationId,
                trigger,
                uuid));
  }
}
