/*
 * Measures the checkout walk with two tracing spans, a funnel span and a render span.
 * trackCheckoutWalk opens both when navigation begins, funnel first. trackFunnelEvents later
 * closes them, render first, and attaches page, item, free gift, flag and error details built by
 * CheckoutWalkFunnelEvents and CheckoutWalkRenderEvents. Each finish report carries the same span
 * name as its start report. The $default helpers let callers null out arguments with a bit mask.
 */
package com.renmero.mobile.android.feature.cow.performancemonitoring;

import javax.inject.Inject;
import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.lib.performancemonitoring.Tracing;

public final class CheckoutWalkPerformanceMonitor {

    public final Tracing monitor;
    public final IsFeatureEnabledUseCase featureFlags;

    @Inject
    public CheckoutWalkPerformanceMonitor(
            Tracing monitor,
            IsFeatureEnabledUseCase featureFlags
    ) {
        this.monitor = monitor;
        this.featureFlags = featureFlags;
    }

    /**
     * The funnel span is started before the render span, the reverse of the finishing order in
     * trackFunnelEvents.
     */
    public final void trackCheckoutWalk() {
        this.trackFunnelStart();
        this.trackRenderStart();
    }

    public final void trackFunnelEvents(
            Integer pagesCount,
            Integer itemsCount,
            Boolean hasOneFreeGiftPerCategory,
            String tag,
            Throwable error
    ) {
        // itemsCount reaches only the render report and hasOneFreeGiftPerCategory only the funnel
        // report; pages, tag and error go to both.
        this.trackRenderComplete(pagesCount, itemsCount, tag, error);
        this.trackFunnelStep(pagesCount, hasOneFreeGiftPerCategory, tag, error);
    }

    public final void trackRenderStart() {
        // Starts a span from the render start report, which carries only the span name.
        Tracing.startSpan$default(
                monitor,
                CheckoutWalkRenderEvents.instance.buildRenderStartEvent(),
                null,
                false,
                6,
                null
        );
    }

    public final void trackFunnelStart() {
        Tracing.startSpan$default(
                monitor,
                CheckoutWalkFunnelEvents.instance.buildFunnelStartEvent(),
                null,
                false,
                6,
                null
        );
    }

    public final void trackFunnelStep(
            Integer pagesCount,
            Boolean hasOneFreeGiftPerCategory,
            String tag,
            Throwable error
    ) {
        // The flag is read at finish time, not at start, and is recorded as the unpinnedButton
        // attribute.
        boolean disabledSend = featureFlags.isEnabled(FeatureFlag.UNPINNED_BUTTON_CHECKOUT_WALK);
        monitor.finishSpan(
                CheckoutWalkFunnelEvents.instance
                        .buildFunnelEvent(disabledSend, pagesCount, hasOneFreeGiftPerCategory, tag, error)
        );
    }

    public final void trackRenderComplete(
            Integer pagesCount,
            Integer itemsCount,
            String tag,
            Throwable error
    ) {
        monitor.finishSpan(
                CheckoutWalkRenderEvents.instance.buildRenderEvent(pagesCount, itemsCount, tag, error)
        );
    }

    /**
     * Read as the flowId by both checkout walk navigation classes.
     */
    public static final int defaultFlowId = 0;

    // Each set bit in mask replaces the matching argument with null
    public static void trackFunnelEvents$default(
            com.renmero.mobile.android.feature.cow.performancemonitoring.CheckoutWalkPerformanceMonitor monitor,
            Integer pagesCount,
            Integer itemsCount,
            Boolean hasOneFreeGiftPerCategory,
            String tag,
            Throwable error,
            int mask,
            Object marker
    ) {
        // Bits map to parameters in order: 1 pagesCount, 2 itemsCount, 4
        // hasOneFreeGiftPerCategory, 8 tag, 16 error. Mask 24 clears tag and error and keeps the
        // counts.
        if ((mask & 1) != 0) {
            pagesCount = null;
        }

        if ((mask & 2) != 0) {
            itemsCount = null;
        }

        if ((mask & 4) != 0) {
            hasOneFreeGiftPerCategory = null;
        }

        if ((mask & 8) != 0) {
            tag = null;
        }

        if ((mask & 16) != 0) {
            error = null;
        }

        monitor.trackFunnelEvents(pagesCount, itemsCount, hasOneFreeGiftPerCategory, tag, error);
    }

    // Each set bit in mask replaces the matching argument with null
    public static void trackFunnelStep$default(
            CheckoutWalkPerformanceMonitor monitor,
            Integer pagesCount,
            Boolean hasOneFreeGiftPerCategory,
            String tag,
            Throwable error,
            int mask,
            Object marker
    ) {
        // The bits shift here because there is no itemsCount: 1 pagesCount, 2
        // hasOneFreeGiftPerCategory, 4 tag, 8 error. Mask 12 keeps only pagesCount and the free
        // gift value.
        if ((mask & 1) != 0) {
            pagesCount = null;
        }

        if ((mask & 2) != 0) {
            hasOneFreeGiftPerCategory = null;
        }

        if ((mask & 4) != 0) {
            tag = null;
        }

        if ((mask & 8) != 0) {
            error = null;
        }

        monitor.trackFunnelStep(pagesCount, hasOneFreeGiftPerCategory, tag, error);
    }

    // Each set bit in mask replaces the matching argument with null
    public static void trackRenderComplete$default(
            CheckoutWalkPerformanceMonitor monitor,
            Integer pagesCount,
            Integer itemsCount,
            String tag,
            Throwable error,
            int mask,
            Object marker
    ) {
        // Bits: 1 pagesCount, 2 itemsCount, 4 tag, 8 error. Mask 3 reports no counts but keeps the
        // error details.
        if ((mask & 1) != 0) {
            pagesCount = null;
        }

        if ((mask & 2) != 0) {
            itemsCount = null;
        }

        if ((mask & 4) != 0) {
            tag = null;
        }

        if ((mask & 8) != 0) {
            error = null;
        }

        monitor.trackRenderComplete(pagesCount, itemsCount, tag, error);
    }
}
