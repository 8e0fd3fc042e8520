/*
 * Builds the suggestion ribbon from a SearchEntryResult. It chooses a header accessibility string
 * and a per-item label resource from the source's suggestion kind. Ribbon reads the source and
 * keeps one ImpressionTracker across passes. It then builds the content lambda that gives each
 * index to RibbonItemContent and RibbonItemAccessor, both reading the same suggestion list. The
 * two restart functions rerun Ribbon with the saved arguments.
 */
package com.renmero.mobile.android.feature.search.suggestions.ui;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.h3;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.lazy.d;
import androidx.compose.foundation.lazy.q0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.res.h;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.impressions.ImpressionTracker;
import com.renmero.mobile.android.feature.search.SearchSource;
import com.renmero.mobile.android.feature.search.entry.model.SearchEntryResult;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class SuggestionsRibbonKt {
    /**
     * Both restart functions have the same body: each ORs 1 into the saved changed value and calls
     * Ribbon again with the saved defaults.
     */
    public static Unit restartRibbon(androidx.compose.ui.r modifier, h3 innerPadding, SearchEntryResult suggestions,
            SuggestionCallbacks callbacks, int changed, int defaults, androidx.compose.runtime.r composer,
            int unusedChanged) {
        Ribbon(modifier, innerPadding, suggestions, callbacks, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Registered only on the early-return path, where suggestions or its source is null.
     */
    public static Unit restartRibbonWithoutSource(androidx.compose.ui.r modifier, h3 innerPadding,
            SearchEntryResult suggestions, SuggestionCallbacks callbacks, int changed, int defaults,
            androidx.compose.runtime.r composer, int unusedChanged) {
        Ribbon(modifier, innerPadding, suggestions, callbacks, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * When bit 1 of defaults is set, the modifier group is forced to 6. On the drawing path
     * currentModifier is then replaced by r.M0, so the modifier passed in is ignored. The other
     * groups are innerPadding 16/32, suggestions 128/256 and callbacks 1024/2048.
     */
    public static final void Ribbon(androidx.compose.ui.r modifier, h3 innerPadding, SearchEntryResult suggestions,
            SuggestionCallbacks callbacks, androidx.compose.runtime.r composer, int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r startRestartGroup = composer.h(1414425768);
        int defaultModifier = defaults & 1;
        androidx.compose.ui.r currentModifier;
        if (defaultModifier != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 6) == 0) {
            currentModifier = modifier;
            dirty = (startRestartGroup.W(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        if ((changed & 48) == 0) {
            dirty |= startRestartGroup.W(innerPadding) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= ((changed & 512) == 0 ? startRestartGroup.W(suggestions)
                    : startRestartGroup.G(suggestions)) ? 256 : 128;
        }
        int flags = (changed & 3072) == 0
                ? dirty | (((changed & 4096) == 0 ? startRestartGroup.W(callbacks)
                        : startRestartGroup.G(callbacks)) ? 2048 : 1024)
                : dirty;
        s4 endRestartGroup;
        Function2<androidx.compose.runtime.r, Integer, Unit> restart;
        // 1171 is bit 1 plus 2, 16, 128 and 1024. The masked flags equal 1170 only when all four
        // groups hold their lower value and bit 1 is clear, and only then is false passed to r.
        if (startRestartGroup.r((flags & 1171) != 1170, flags & 1)) {
            if (defaultModifier != 0) {
                currentModifier = androidx.compose.ui.r.M0;
            }
            if (t.j()) {
                t.m(1414425768, flags, -1, "com.renmero.mobile.android.feature.search.suggestions.ui.Ribbon (SuggestionsRibbon.kt:32)");
            }
            SearchSource source;
            // A null result or a null source returns right after registering
            // restartRibbonWithoutSource, so nothing is drawn and the code below never runs.
            if (suggestions == null || (source = suggestions.getSearchSourceType()) == null) {
                androidx.compose.ui.r finalModifier = currentModifier;
                if (t.j()) {
                    t.l();
                }
                endRestartGroup = startRestartGroup.l();
                if (endRestartGroup != null) {
                    restart = (restartComposer, ignored) -> restartRibbonWithoutSource(finalModifier, innerPadding,
                            suggestions, callbacks, changed, defaults, restartComposer, ignored);
                    endRestartGroup.a(restart);
                    return;
                }
                return;
            }
            String headerText = getHeaderAccessibilityText(source, startRestartGroup, 0);
            Integer textResId = getHeaderTextResId(source);
            // The tracker is created once, with 0.5F, when the slot equals r.a_5.a(); the stored
            // instance is reused on later passes, so every item reports to one tracker.
            Object trackerSlot = startRestartGroup.E();
            androidx.compose.runtime.r.a companion = androidx.compose.runtime.r.a_5;
            if (trackerSlot == companion.a()) {
                trackerSlot = new ImpressionTracker(0.5F);
                startRestartGroup.v(trackerSlot);
            }
            ImpressionTracker impressionTracker = (ImpressionTracker) trackerSlot;
            androidx.compose.ui.r fillModifier = a4.h(currentModifier, 0.0F, 1, null);
            boolean headerChanged = startRestartGroup.W(headerText);
            Object semanticsSlot = startRestartGroup.E();
            if (headerChanged || semanticsSlot == companion.a()) {
                Function1<j1, Unit> semantics = receiver -> Ribbon$lambda$3$1(headerText, receiver);
                semanticsSlot = semantics;
                startRestartGroup.v(semanticsSlot);
            }
            androidx.compose.ui.r accessibilityModifier = a0.d(fillModifier, false, (Function1) semanticsSlot, 1, null);
            k.f horizontalArrangement = k.a.r(SaltTheme.INSTANCE.getSpacing(startRestartGroup, 6).getItemSpacing());
            // The content lambda is rebuilt when any of its five captured values counts as
            // changed. Suggestions and callbacks are judged by their groups (256, 2048) or by G,
            // textResId by W, and the tracker and source by G. The non-short-circuit | makes every
            // check run each time.
            boolean contentInvalid = ((flags & 896) == 256 || (flags & 512) != 0 && startRestartGroup.G(suggestions))
                    | startRestartGroup.W(textResId)
                    | startRestartGroup.G(impressionTracker)
                    | startRestartGroup.G(source)
                    | ((flags & 7168) == 2048 || (flags & 4096) != 0 && startRestartGroup.G(callbacks));
            Object contentSlot = startRestartGroup.E();
            if (contentInvalid || contentSlot == companion.a()) {
                Function1<q0, Unit> content = receiver -> Ribbon$lambda$3$3$0(suggestions, textResId,
                        impressionTracker, source, callbacks, receiver);
                startRestartGroup.v(content);
                contentSlot = content;
            }
            // (flags << 3) & 896 moves the innerPadding group from 16/32 to 128/256.
            d.d(accessibilityModifier, null, innerPadding, false, horizontalArrangement, null, null, false, null,
                    (Function1) contentSlot, startRestartGroup, (flags << 3) & 896, 490);
            if (t.j()) {
                t.l();
            }
        } else {
            startRestartGroup.N();
        }
        // Reached from both the drawing and the skipping path. currentModifier holds r.M0 only
        // when the default bit was set and the body ran.
        endRestartGroup = startRestartGroup.l();
        if (endRestartGroup == null) {
            return;
        }
        androidx.compose.ui.r finalModifier = currentModifier;
        restart = (restartComposer, ignored) -> restartRibbon(finalModifier, innerPadding, suggestions, callbacks,
                changed, defaults, restartComposer, ignored);
        endRestartGroup.a(restart);
    }

    public static final Unit Ribbon$lambda$3$1(String headerText, j1 receiver) {
        f1.g0(receiver, headerText);
        return Unit.INSTANCE;
    }

    /**
     * Reads the list when the content lambda runs, not when Ribbon runs; suggestions is non-null
     * here because the lambda is built only after the null check. Both per-item objects get the
     * same list, and its size sets the item count.
     */
    public static final Unit Ribbon$lambda$3$3$0(SearchEntryResult suggestions, Integer textResId,
            ImpressionTracker impressionTracker, SearchSource source, SuggestionCallbacks callbacks,
            q0 lazyListScope) {
        List items = suggestions.getSuggestions();
        lazyListScope.i(items.size(), null, new RibbonItemAccessor(items),
                p.b(2039820996, true, new RibbonItemContent(items, textResId, impressionTracker, source, callbacks)));
        return Unit.INSTANCE;
    }

    /**
     * Returns the refined or follow-on header description for a SearchSourceType, and an empty
     * string for any other kind or any other source type.
     */
    public static final String getHeaderAccessibilityText(SearchSource source, androidx.compose.runtime.r composer,
            int changed) {
        String accessibilityText;
        composer.X(1140925096);
        if (t.j()) {
            t.m(1140925096, changed, -1, "com.renmero.mobile.android.feature.search.suggestions.ui.getHeaderAccessibilityText (SuggestionsRibbon.kt:62)");
        }
        // Non-SearchSourceType sources skip the X/R pair that the default case still calls.
        if (source instanceof SearchSource.SearchSourceType) {
            switch (((SearchSource.SearchSourceType) source).getSuggestionKind()) {
                case REFINED_SEARCH_SUGGESTION:
                    composer.X(1212364589);
                    accessibilityText = h.c(ResourceIds.refinedSearchHeaderDescription, composer, 0);
                    composer.R();
                    break;
                case FOLLOW_ON_SEARCH_SUGGESTION:
                    composer.X(1212369359);
                    accessibilityText = h.c(ResourceIds.followOnSearchHeaderDescription, composer, 0);
                    composer.R();
                    break;
                default:
                    composer.X(-1071169386);
                    composer.R();
                    accessibilityText = "";
                    break;
            }
        } else {
            accessibilityText = "";
        }
        if (t.j()) {
            t.l();
        }
        composer.R();
        return accessibilityText;
    }

    /**
     * Refined and follow-on kinds each get their own label id, and anything else gets null, which
     * makes SearchSuggestion use the bare query as its description.
     */
    public static final Integer getHeaderTextResId(SearchSource source) {
        if (!(source instanceof SearchSource.SearchSourceType)) {
            return null;
        }
        switch (((SearchSource.SearchSourceType) source).getSuggestionKind()) {
            case REFINED_SEARCH_SUGGESTION:
                return Integer.valueOf(ResourceIds.refinedSearchSuggestionDescription);
            case FOLLOW_ON_SEARCH_SUGGESTION:
                return Integer.valueOf(ResourceIds.followOnSearchSuggestionDescription);
            default:
                return null;
        }
    }
}
