/*
 * Draws one search suggestion as a small tertiary-contrast button labelled with the query, and
 * reports clicks and impressions through SuggestionCallbacks. SearchSuggestion packs per-parameter
 * change bits into flags and uses them for two decisions: whether to draw at all, and whether the
 * stored click, semantics and impression lambdas can be reused. It then registers
 * restartSearchSuggestion so the same arguments can be run again. The three static lambda bodies
 * forward to the callbacks or hand the description to the semantics receiver.
 */
package com.renmero.mobile.android.feature.search.suggestions.ui;

import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.h3;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.res.h;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;

import com.renmero.mobile.android.core.impressions.ImpressionTracker;
import com.renmero.mobile.android.core.impressions.SimpleImpressionKt;
import com.renmero.mobile.android.feature.search.SearchSource;
import com.renmero.mobile.android.feature.search.analytics.events.SearchSuggestionLocation;
import com.renmero.mobile.android.salt.components.button.ButtonSize;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class SearchSuggestionKt {
    /**
     * Re-entry used by the restart lambda: it ORs bit 1 into the saved changed value, passes that
     * through w3.a and ignores its own last int.
     */
    public static Unit restartSearchSuggestion(String query, int index, Integer labelRes, h3 padding,
            ImpressionTracker impressionTracker, SearchSource searchSource, SearchSuggestionLocation placement,
            SuggestionCallbacks suggestionCallbacks, int changed, androidx.compose.runtime.r composer,
            int unusedChanged) {
        SearchSuggestion(query, index, labelRes, padding, impressionTracker, searchSource, placement,
                suggestionCallbacks, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Each parameter owns a group of bits in changed: query 2/4, index 16/32, labelRes 128/256,
     * padding 1024/2048, impressionTracker 8192/16384, searchSource 65536/131072, placement
     * 524288/1048576, suggestionCallbacks 4194304/8388608. When a group is already set in changed
     * it is kept; otherwise the composer is queried for that parameter.
     */
    public static final void SearchSuggestion(String query, int index, Integer labelRes, h3 padding,
            ImpressionTracker impressionTracker, SearchSource searchSource, SearchSuggestionLocation placement,
            SuggestionCallbacks suggestionCallbacks, androidx.compose.runtime.r composer, int changed) {
        int dirty = changed;
        androidx.compose.runtime.r startRestartGroup = composer.h(-1109680709);
        if ((changed & 6) == 0) {
            dirty = (startRestartGroup.W(query) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= startRestartGroup.c(index) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= startRestartGroup.W(labelRes) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= startRestartGroup.W(padding) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            // For the tracker, the source and the callbacks, an extra bit in changed (32768,
            // 262144, 16777216) selects G instead of W for the check.
            dirty |= ((32768 & changed) == 0 ? startRestartGroup.W(impressionTracker)
                    : startRestartGroup.G(impressionTracker)) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= ((changed & 262144) == 0 ? startRestartGroup.W(searchSource)
                    : startRestartGroup.G(searchSource)) ? 131072 : 65536;
        }
        if ((1572864 & changed) == 0) {
            dirty |= startRestartGroup.c(placement.ordinal()) ? 1048576 : 524288;
        }
        int flags = (12582912 & changed) == 0
                ? dirty | (((changed & 16777216) == 0 ? startRestartGroup.W(suggestionCallbacks)
                        : startRestartGroup.G(suggestionCallbacks)) ? 8388608 : 4194304)
                : dirty;
        // 4793491 is bit 1 plus the lower value of each group listed above. The masked flags equal
        // 4793490 only when every group holds its lower value and bit 1 is clear, and only then is
        // false passed to r.
        if (startRestartGroup.r((4793491 & flags) != 4793490, flags & 1)) {
            if (t.j()) {
                t.m(-1109680709, flags, -1, "com.renmero.mobile.android.feature.search.suggestions.ui.SearchSuggestion (SearchSuggestion.kt:31)");
            }
            String label;
            if (labelRes == null) {
                startRestartGroup.X(-134381274);
                startRestartGroup.R();
                label = null;
            } else {
                startRestartGroup.X(-134381273);
                // The query travels as the only element of the argument array, next to the label
                // resource id.
                label = h.d(labelRes.intValue(), new Object[]{query}, startRestartGroup, 0);
                startRestartGroup.R();
            }
            String contentDescription = label == null ? query : label;
            ButtonStyle2 buttonStyle2 = ButtonStyle2.TertiaryContrast;
            // The click and impression callbacks are remembered until one of their captured values changes.
            int callbacksBits = 29360128 & flags;
            // The callbacks count as changed when their group is 8388608, or when bit 16777216 is
            // set and G reports true for them.
            int callbacksChanged = callbacksBits != 8388608
                    && ((flags & 16777216) == 0 || !startRestartGroup.G(suggestionCallbacks)) ? 0 : 1;
            int queryBits = flags & 14;
            int indexBits = flags & 112;
            // The query counts when its group is 4 and the index when its group is 32. Together
            // with the callbacks, the source and the placement, these are exactly the five values
            // onClick captures.
            int clickKeys = callbacksChanged | (queryBits == 4 ? 1 : 0) | (indexBits == 32 ? 1 : 0);
            int sourceBits = 458752 & flags;
            int sourceChanged = sourceBits != 131072
                    && ((flags & 262144) == 0 || !startRestartGroup.G(searchSource)) ? 0 : 1;
            int placementBits = 3670016 & flags;
            int clickInvalid = sourceChanged | clickKeys | (placementBits == 1048576 ? 1 : 0);
            Object nextSlot = startRestartGroup.E();
            // A new lambda is stored when any captured value counts as changed or when the slot
            // read from E equals r.a_5.a(); otherwise the stored one is reused.
            if (clickInvalid != 0 || nextSlot == androidx.compose.runtime.r.a_5.a()) {
                Function0<Unit> onClick = () -> SearchSuggestion$lambda$1(suggestionCallbacks, query, index,
                        searchSource, placement);
                nextSlot = onClick;
                startRestartGroup.v(nextSlot);
            }
            Function0 function0 = (Function0) nextSlot;
            // The tag joins a fixed prefix with the index; for example, index 3 gives
            // suggestion_ribbon_item_3.
            androidx.compose.ui.r modifier = v6.a(e3.l(androidx.compose.ui.r.M0, padding), "suggestion_ribbon_item_" + index);
            boolean descriptionChanged = startRestartGroup.W(contentDescription);
            Object nextSlot2 = startRestartGroup.E();
            if (descriptionChanged || nextSlot2 == androidx.compose.runtime.r.a_5.a()) {
                Function1<j1, Unit> function1 = receiver -> SearchSuggestion$lambda$2(contentDescription, receiver);
                nextSlot2 = function1;
                startRestartGroup.v(nextSlot2);
            }
            androidx.compose.ui.r accessibilityModifier = a0.d(modifier, false, (Function1) nextSlot2, 1, null);
            // For example, index 2 and query shoes give 2_shoes, so the same query at another
            // position makes a separate impression key.
            String impressionKey = index + "_" + query;
            // Repeats the onClick test inline over the same five captured values, since onShown
            // captures the same ones.
            int shownInvalid = (callbacksBits != 8388608
                    && ((flags & 16777216) == 0 || !startRestartGroup.G(suggestionCallbacks)) ? 0 : 1)
                    | (queryBits == 4 ? 1 : 0)
                    | (indexBits == 32 ? 1 : 0)
                    | (sourceBits != 131072
                            && ((flags & 262144) == 0 || !startRestartGroup.G(searchSource)) ? 0 : 1)
                    | (placementBits == 1048576 ? 1 : 0);
            Object nextSlot3 = startRestartGroup.E();
            if (shownInvalid != 0 || nextSlot3 == androidx.compose.runtime.r.a_5.a()) {
                Function1<String, Unit> onShown = key -> SearchSuggestion$lambda$5(suggestionCallbacks, query, index,
                        searchSource, placement, key);
                nextSlot3 = onShown;
                startRestartGroup.v(nextSlot3);
            }
            // Shifting flags left by 9 and masking with 7168 moves the query group (2/4) to
            // 1024/2048 in the button's change value.
            SaltButtonKt.SaltButton(buttonStyle2, function0,
                    SimpleImpressionKt.simpleImpression(accessibilityModifier, impressionKey, impressionTracker,
                            (Function1) nextSlot3),
                    query, null, ButtonSize.S, null, false, false, null, null, startRestartGroup,
                    ((flags << 9) & 7168) | 196614, 0, 2000);
            if (t.j()) {
                t.l();
            }
        } else {
            startRestartGroup.N();
        }
        // The restart lambda keeps the original changed value, not flags, and reruns through
        // restartSearchSuggestion.
        s4 endRestartGroup = startRestartGroup.l();
        if (endRestartGroup != null) {
            Function2<androidx.compose.runtime.r, Integer, Unit> restart = (restartComposer, ignored) ->
                    restartSearchSuggestion(query, index, labelRes, padding, impressionTracker, searchSource,
                            placement, suggestionCallbacks, changed, restartComposer, ignored);
            endRestartGroup.a(restart);
        }
    }

    public static final Unit SearchSuggestion$lambda$1(SuggestionCallbacks callbacks, String query, int index,
            SearchSource searchSource, SearchSuggestionLocation placement) {
        callbacks.onSuggestionClicked(query, index, searchSource, placement);
        return Unit.INSTANCE;
    }

    public static final Unit SearchSuggestion$lambda$2(String contentDescription, j1 receiver) {
        f1.g0(receiver, contentDescription);
        return Unit.INSTANCE;
    }

    /**
     * The key argument is dropped; only the captured query, index, source and placement reach
     * onSuggestionShown.
     */
    public static final Unit SearchSuggestion$lambda$5(SuggestionCallbacks callbacks, String query, int index,
            SearchSource searchSource, SearchSuggestionLocation placement, String key) {
        callbacks.onSuggestionShown(query, index, searchSource, placement);
        return Unit.INSTANCE;
    }
}
