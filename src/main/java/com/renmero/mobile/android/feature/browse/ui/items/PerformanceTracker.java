/*
 * Wraps a PerformanceTracer in at most one PerformanceSpan per tracker, named for either the
 * promotion or the category browse flow. start creates the span only when none exists, finish
 * stops it with a variant derived from the browse mode, and close closes it. finish and close do
 * nothing before start. Because the class is AutoCloseable, a try-with-resources block can end the
 * span.
 */
package com.renmero.mobile.android.feature.browse.ui.items;

import com.renmero.mobile.android.feature.browse.analytics.BrowseMode;
import com.renmero.mobile.android.lib.performancemonitoring.PerformanceSpan;
import com.renmero.mobile.android.lib.performancemonitoring.PerformanceSpanName;
import com.renmero.mobile.android.lib.performancemonitoring.PerformanceTracer;
import com.renmero.mobile.android.lib.performancemonitoring.TrackingEvent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.CollectionsKt;

public final class PerformanceTracker implements AutoCloseable {

    @NotNull
    public final PerformanceTracer monitor;

    @Nullable
    public PerformanceSpan activeSpan;

    public PerformanceTracker(@NotNull PerformanceTracer monitor) {
        this.monitor = monitor;
    }

    public final void start(boolean shopInShop) {
        // activeSpan is never reset to null here, so repeated start calls keep the first span and
        // its name, even after finish or close.
        if (activeSpan != null) {
            return;
        }

        this.activeSpan = new PerformanceSpan(this.monitor) {
            @NotNull
            @Override
            public PerformanceSpanName getIdentifier() {
                // The name depends only on the shopInShop value captured at start, so later calls
                // cannot change it.
                return shopInShop ? PerformanceSpanName.BrowsePromotionSpan : PerformanceSpanName.BrowseCategorySpan;
            }
        };
        activeSpan.cancel();
    }

    @Override
    public void close() {
        PerformanceSpan performanceSpan = this.activeSpan;
        if (performanceSpan != null) {
            performanceSpan.close();
        }
    }

    // Default-argument bridge: bit 1 of the mask means the span name was omitted.
    public static final void finish$default(PerformanceTracker this$0, boolean shopInShop, String str, int i5, Object obj) {
        // With i5 = 2, any passed str is dropped and finish receives null; with i5 = 0, str passes
        // through unchanged.
        if ((i5 & 2) != 0) {
            str = null;
        }
        this$0.finish(shopInShop, str);
    }

    public final void finish(boolean shopInShop, String str) {
        // The mode supplies the name of the single TrackingEvent.Variant sent when the span stops.
        // It comes from finish's own argument, which may differ from the flag given to start.
        BrowseMode mode = shopInShop ? BrowseMode.SHOP_IN_SHOP : BrowseMode.DEFAULT;
        PerformanceSpan performanceSpan = this.activeSpan;
        if (performanceSpan != null) {
            performanceSpan.stopSpan(str, CollectionsKt.listOf(new TrackingEvent.Variant(mode.getVariantName())));
        }
    }
}
