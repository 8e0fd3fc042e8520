/*
 * Holds the two composable lambdas of the search suggestion row as static singletons created once
 * in a static initializer: iconLambda draws the action icon that searchSuggestion hands to f3.b
 * with its long-click handler, and previewLambda renders a sample suggestion with query "piz" in
 * "Pizza".
 */
package com.renmero.mobile.android.lib.search.suggestions;

import androidx.compose.foundation.layout.a4;
import androidx.compose.material3.n6;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;
import androidx.compose.ui.res.i;
import androidx.compose.ui.unit.h;

import com.renmero.mobile.android.core.DrawableIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SearchSuggestionComposableSingletons {
    public static final SearchSuggestionComposableSingletons INSTANCE;
    /**
     * Both are built by p.b with fixed keys when the class loads and are then reused by every
     * caller.
     */
    public static Function2 iconLambda;
    public static Function2 previewLambda;

    static {
        INSTANCE = new SearchSuggestionComposableSingletons();
        iconLambda = p.b(915226543, false, (Function2<r, Integer, Unit>) SearchSuggestionComposableSingletons::iconLambda$lambda);
        previewLambda = p.b(-1108123806, false, (Function2<r, Integer, Unit>) SearchSuggestionComposableSingletons::previewLambda$lambda);
    }

    public final Function2 getIconLambda() {
        return iconLambda;
    }

    public static Unit iconLambda$lambda(r composer, int changed) {
        // Only the low two bits of changed feed the gate; the lambda reads no data, so its output
        // is the same each time it runs.
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(915226543, changed, -1, "com.renmero.mobile.android.lib.search.suggestions.ComposableSingletons$SearchSuggestionKt.lambda$915226543.<anonymous> (SearchSuggestion.kt:62)");
            }
            androidx.compose.ui.r iconModifier = a4.d(a4.q(androidx.compose.ui.r.M0, h.g(24.0F)), 0.0F, 1, null);
            n6.e(i.b(androidx.compose.ui.graphics.vector.e.k, DrawableIds.suggestionActionIcon, composer, 6), null, iconModifier, 0L, composer, 432, 8);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit previewLambda$lambda(r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-1108123806, changed, -1, "com.renmero.mobile.android.lib.search.suggestions.ComposableSingletons$SearchSuggestionKt.lambda$-1108123806.<anonymous> (SearchSuggestion.kt:99)");
            }
            androidx.compose.ui.r previewModifier = a4.h(androidx.compose.ui.r.M0, 0.0F, 1, null);
            // onClick and onLongClick are built only when E() returns the r.a_5.a() sentinel, then
            // stored via v(), so later runs reuse the stored no-op lambdas.
            Object cachedOnClick = composer.E();
            r.a companion = r.a_5;
            if (cachedOnClick == companion.a()) {
                cachedOnClick = (Function0) () -> previewOnClick();
                composer.v(cachedOnClick);
            }
            Function0 onClick = (Function0) cachedOnClick;
            Object cachedOnLongClick = composer.E();
            if (cachedOnLongClick == companion.a()) {
                cachedOnLongClick = (Function0) () -> previewOnLongClick();
                composer.v(cachedOnLongClick);
            }
            // With "Pizza" and "piz", findMatchIndices returns [0] (the search restarts at 3 and
            // finds nothing in "za"), so one highlight span covers 0 to 3. The value 28086 fills
            // all five three-bit argument slots, so searchSuggestion runs none of its per-argument
            // checks.
            SearchSuggestionKt.searchSuggestion(previewModifier, "Pizza", "piz", onClick, (Function0) cachedOnLongClick, composer, 28086);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * No-op handlers for the preview; each returns Unit.
     */
    public static final Unit previewOnClick() {
        return Unit.INSTANCE;
    }

    public static final Unit previewOnLongClick() {
        return Unit.INSTANCE;
    }
}
