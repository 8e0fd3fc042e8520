/*
 * Holds two shared lazy-list item lambdas for the search results success screen. Each is created
 * by p.b with a fixed key and exposed through a getter. spacerItem draws a spacer built from the
 * theme's section spacing, while emptyItem draws nothing and only runs its trace markers.
 */
package com.renmero.mobile.android.feature.search.results.ui;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;

import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class SearchResultsSuccessSingletons {
    public static final SearchResultsSuccessSingletons INSTANCE = new SearchResultsSuccessSingletons();

    /**
     * Both lambdas are static and built once when the class loads, so every use shares the same
     * instance.
     */
    public static Function3 emptyItemLambda = p.b(-1318350795, false,
            (Function3) (given0, given1, given2) -> emptyItem((androidx.compose.foundation.lazy.e) given0, (r) given1, (Integer) given2));
    public static Function3 spacerItemLambda = p.b(-1031701929, false,
            (Function3) (given0, given1, given2) -> spacerItem((androidx.compose.foundation.lazy.e) given0, (r) given1, (Integer) given2));

    public final Function3 getEmptyItemLambda() {
        return emptyItemLambda;
    }

    public final Function3 getSpacerItemLambda() {
        return spacerItemLambda;
    }

    public static Unit spacerItem(androidx.compose.foundation.lazy.e $this$item, r $composer, int $changed) {
        if ($composer.r(($changed & 0x11) != 16, $changed & 1)) {
            if (t.j()) {
                t.m(-1031701929, $changed, -1,
                        "com.renmero.mobile.android.feature.search.results.ui.ComposableSingletons$SearchResultsSuccessKt.lambda$-1031701929.<anonymous> (SearchResultsSuccess.kt:452)");
            }
            // The spacer ignores the item scope; only SaltTheme's getSectionSpacing() feeds its
            // modifier.
            d4.a(a4.i(androidx.compose.ui.r.M0, SaltTheme.INSTANCE.getSpacing($composer, 6).getSectionSpacing()), $composer, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            $composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit emptyItem(androidx.compose.foundation.lazy.e $this$item, r $composer, int $changed) {
        // In both branches emptyItem emits no UI of its own; at most its trace markers run.
        if ($composer.r(($changed & 0x11) != 16, $changed & 1)) {
            if (t.j()) {
                t.m(-1318350795, $changed, -1,
                        "com.renmero.mobile.android.feature.search.results.ui.ComposableSingletons$SearchResultsSuccessKt.lambda$-1318350795.<anonymous> (SearchResultsSuccess.kt:316)");
            }
            if (t.j()) {
                t.l();
            }
        } else {
            $composer.N();
        }
        return Unit.INSTANCE;
    }
}
