/*
 * Renders the browse items loading state as a composable. renderBrowseItemsLoading works out
 * change flags for its modifier and substitutes r.M0 when the $default mask says the modifier was
 * omitted. It then passes the skeleton lambda from BrowseItemsLoadingSingletons to d0.d and
 * registers a restart callback. updateBrowseItemsLoading is that callback's target and re-enters
 * renderBrowseItemsLoading.
 */
package com.renmero.mobile.android.feature.browse.ui.items.compose;

import androidx.compose.foundation.layout.d0;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.r;

import kotlin.Unit;

public abstract class BrowseItemsLoadingKt {

    public static final void renderBrowseItemsLoading(r modifier, androidx.compose.runtime.r $composer, int $changed, int $default) {
        androidx.compose.runtime.r composer = $composer.h(784326451);
        int $dirty;
        // Bit 0 of $default means the modifier was omitted: 6 is ORed into $dirty, and r.M0
        // replaces the modifier below. Otherwise, if neither bit of 6 is set in $changed, 4 or 2
        // is ORed in from composer.W(modifier); for example, $changed 0 with W true gives 4.
        if (($default & 1) != 0) {
            $dirty = $changed | 6;
        } else if (($changed & 6) == 0) {
            $dirty = (composer.W(modifier) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }

        if (composer.r(($dirty & 3) != 2, $dirty & 1)) {
            if (($default & 1) != 0) {
                modifier = r.M0;
            }

            if (t.j()) {
                t.m(784326451, $dirty, -1, "com.renmero.mobile.android.feature.browse.ui.items.compose.BrowseItemsLoading (BrowseItemsLoading.kt:24)");
            }

            // Only the low bits ($dirty & 14) of this function's flags are forwarded, combined
            // with 3072.
            d0.d(modifier, null, false, BrowseItemsLoadingSingletons.INSTANCE.getSkeletonLambda(), composer, ($dirty & 14) | 3072, 6);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }

        s4 s4Var = composer.l();
        if (s4Var != null) {
            // restart with the caller's original flags
            r finalModifier = modifier;
            s4Var.a((kotlin.jvm.functions.Function2<androidx.compose.runtime.r, Integer, Unit>) (nextComposer, nextChanged) -> {
                return updateBrowseItemsLoading(finalModifier, $changed, $default, nextComposer, nextChanged);
            });
        }
    }

    public static Unit updateBrowseItemsLoading(r modifier, int $changed, int $default, androidx.compose.runtime.r $composer, int $changed1) {
        // The original $default is kept, so an omitted modifier is replaced again on restart;
        // $changed is ORed with 1 before going through w3.a.
        renderBrowseItemsLoading(modifier, $composer, w3.a($changed | 1), $default);
        return Unit.INSTANCE;
    }
}
