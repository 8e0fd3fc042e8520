/*
 * Draws the ribbon entry at one position. The query string is read from the shared item list by
 * index and handed to SearchSuggestion together with the ribbon's label resource, impression
 * tracker, source and callbacks, tagged with the RIBBON location. The four-argument invoke unboxes
 * its arguments and delegates to the typed invoke. That method builds change bits for the item
 * scope and the index before choosing between drawing and the early return.
 */
package com.renmero.mobile.android.feature.search.suggestions.ui;

import androidx.compose.foundation.layout.e3;
import androidx.compose.runtime.t;
import androidx.compose.ui.unit.h;

import com.renmero.mobile.android.core.impressions.ImpressionTracker;
import com.renmero.mobile.android.feature.search.SearchSource;
import com.renmero.mobile.android.feature.search.analytics.events.SearchSuggestionLocation;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/** Renders one suggestion of the ribbon. */
public final class RibbonItemContent implements Function4 {
    /**
     * Elements are cast to String by position, so the list must hold strings and every index
     * passed in must lie below its size.
     */
    public final List items;
    public final SuggestionCallbacks callbacks;
    /**
     * May be null; SearchSuggestion then falls back to the query itself as the content
     * description.
     */
    public final Integer textResId;
    public final ImpressionTracker impressionTracker;
    public final SearchSource source;

    public RibbonItemContent(List list, Integer num, ImpressionTracker impressionTracker, SearchSource searchSource,
            SuggestionCallbacks suggestionCallbacks) {
        this.items = list;
        this.textResId = num;
        this.impressionTracker = impressionTracker;
        this.source = searchSource;
        this.callbacks = suggestionCallbacks;
    }

    @Override
    public Object invoke(Object itemScope, Object index, Object composer, Object changed) {
        invoke((androidx.compose.foundation.lazy.e) itemScope, ((Number) index).intValue(),
                (androidx.compose.runtime.r) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(androidx.compose.foundation.lazy.e itemScope, int index,
            androidx.compose.runtime.r composer, int changed) {
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.W(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.c(index) ? 32 : 16;
        }
        // (dirty & 147) equals 146 only when bits 2, 16 and 128 are set and bit 1 is clear; bit
        // 128 can only come from changed. A false result from r takes the early return and calls N
        // instead of drawing.
        if (!composer.r((dirty & 147) != 146, dirty & 1)) {
            composer.N();
            return;
        }
        if (t.j()) {
            t.m(2039820996, dirty, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)");
        }
        String query = (String) this.items.get(index);
        composer.X(-432655526);
        // Only the index group (mask 112) of dirty is forwarded, joined with fixed bits, and the
        // padding passed in is always zero.
        SearchSuggestionKt.SearchSuggestion(query, index, this.textResId, e3.e(h.g(0.0F)), this.impressionTracker,
                this.source, SearchSuggestionLocation.RIBBON, this.callbacks, composer,
                (dirty & 112) | 1575936 | (ImpressionTracker.$stable << 12));
        composer.R();
        if (t.j()) {
            t.l();
        }
    }
}
