/*
 * Places the sort and filter controls at the top of the favorites lazy grid. sortAndFilterButtons
 * adds an item only when filters or sort options are visible. The item chooses a layout from
 * columnsCount: one column shows SortAndFilterComposable alone with horizontal padding, while any
 * other count goes through FavoritesSortAndFilterRow. That row requires at least two columns, puts
 * the controls in the first slot and fills the remaining slots with spacers, so it always holds
 * columnsCount entries.
 */
package com.renmero.mobile.android.feature.favorites.ui;

import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.foundation.lazy.q0;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.r;

import com.renmero.mobile.android.lib.filters.ui.SortAndFilterCallbacks;
import com.renmero.mobile.android.lib.filters.ui.SortAndFilterComposeViewKt;
import com.renmero.mobile.android.lib.filters.ui.SortAndFilterState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public abstract class FavoritesSortAndFilterKt {
    public static final void FavoritesSortAndFilterRow(r modifier, final SortAndFilterState sortAndFilterState, final SortAndFilterCallbacks sortAndFilterCallbacks, final int columnsCount, final k.e startArrangement, androidx.compose.runtime.r parentComposer, final int changed, final int defaults) {
        r rowModifier;
        int dirty;
        // spacerCount starts at columnsCount so spacers fill every slot when no controls are
        // shown; for example, columnsCount 3 yields three spacers, or one control plus two
        // spacers.
        int spacerCount = columnsCount;
        androidx.compose.runtime.r composer = parentComposer.h(-1787305642);
        // Bit 0 of defaults means the caller left out modifier: its slot is marked 6 in dirty so
        // no comparison is made, and r.M0 is substituted once the body runs.
        int modifierDefault = defaults & 1;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            rowModifier = modifier;
        } else {
            rowModifier = modifier;
            dirty = (changed & 6) == 0 ? changed | (composer.W(rowModifier) ? 4 : 2) : changed;
        }
        // Bit 64 of changed chooses which of two composer comparisons checks sortAndFilterState;
        // bit 512 does the same for sortAndFilterCallbacks.
        if ((changed & 48) == 0) {
            dirty |= ((changed & 64) == 0 ? composer.W(sortAndFilterState) : composer.G(sortAndFilterState)) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= ((changed & 512) == 0 ? composer.W(sortAndFilterCallbacks) : composer.G(sortAndFilterCallbacks)) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.c(columnsCount) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.W(startArrangement) ? 16384 : 8192;
        }
        if (!composer.r((dirty & 9363) != 9362, dirty & 1)) {
            composer.N();
        } else {
            if (modifierDefault != 0) {
                rowModifier = r.M0;
            }
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(-1787305642, dirty, -1, "com.renmero.mobile.android.feature.favorites.ui.FavoritesSortAndFilterRow (FavoritesSortAndFilter.kt:54)");
            }
            // The check sits inside the executing branch, so a skipped call does not throw even
            // with a bad count; a columnsCount of 1 has to use the single-column path instead.
            if (columnsCount < 2) {
                throw new IllegalArgumentException("Columns count should be at least 2, but was " + columnsCount);
            }
            // The mask moves startArrangement's bits 13-15 down to bits 1-3, first with (dirty >>
            // 9) & 112 and then with >> 3. The & 14 drops the modifier bits and 48 is added for
            // the second argument. For example, dirty bit 14 (16384) ends up as 4.
            z0 measurePolicy = t3.b(startArrangement, c.a_5.i(), composer, ((((dirty & 14) | 384 | ((dirty >> 9) & 112)) >> 3) & 14) | 48);
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m.b(composer, 0));
            f0 localMap = composer.t();
            r materializedModifier = androidx.compose.ui.m.h(composer, rowModifier);
            androidx.compose.ui.node.t.a nodeFactory = androidx.compose.ui.node.t.P0;
            Function0 constructor = nodeFactory.k();
            if (composer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(constructor);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r updater = b6.c(composer);
            b6.g(updater, measurePolicy, nodeFactory.m());
            b6.g(updater, localMap, nodeFactory.o());
            b6.g(updater, compositeKeyHash, nodeFactory.l());
            b6.f(updater, nodeFactory.j());
            b6.g(updater, materializedModifier, nodeFactory.n());
            x3 rowScope = x3.a_5;
            // When neither filters nor sort options are visible, nothing is drawn here and
            // spacerCount keeps its full value.
            if (!sortAndFilterState.getShowFilters() && !sortAndFilterState.getShowSortOptions()) {
                composer.X(1878271112);
                composer.R();
            } else {
                composer.X(1878044316);
                // The state and callbacks bits are passed through as they are, because they occupy
                // the same slots (112 and 896) here and in SortAndFilterComposable.
                SortAndFilterComposeViewKt.SortAndFilterComposable(androidx.compose.foundation.layout.w3.c(rowScope, r.M0, 1.0f, false, 2, null), sortAndFilterState, sortAndFilterCallbacks, composer, (SortAndFilterState.$stable << 3) | (dirty & 112) | (dirty & 896), 0);
                // the buttons take one column, the rest is filled with spacers
                spacerCount = columnsCount - 1;
                composer.R();
            }
            composer.X(-632146863);
            int spacerIndex = 0;
            // Each spacer gets the same 1.0f argument as the controls; controls plus spacers
            // always add up to columnsCount entries.
            while (spacerIndex < spacerCount) {
                d4.a(androidx.compose.foundation.layout.w3.c(rowScope, r.M0, 1.0f, false, 2, null), composer, 0);
                spacerIndex++;
            }
            composer.R();
            composer.x();
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        }
        // A separate final copy is needed because rowModifier is reassigned and Java lambdas
        // capture only effectively final locals; it holds r.M0 when the default applied.
        r finalModifier = rowModifier;
        s4 scope = composer.l();
        if (scope != null) {
            scope.a((nextComposer, force) -> FavoritesSortAndFilterRow$lambda$4(finalModifier, sortAndFilterState, sortAndFilterCallbacks, columnsCount, startArrangement, changed, defaults, nextComposer, (Integer) force));
        }
    }

    public static Unit FavoritesSortAndFilterRow$lambda$4(r modifier, SortAndFilterState sortAndFilterState, SortAndFilterCallbacks sortAndFilterCallbacks, int columnsCount, k.e startArrangement, int changed, int defaults, androidx.compose.runtime.r composer, int force) {
        // Re-run entry: forces bit 0 into changed and passes the original defaults back in.
        FavoritesSortAndFilterRow(modifier, sortAndFilterState, sortAndFilterCallbacks, columnsCount, startArrangement, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Adds nothing to the lazy scope when both filters and sort options are hidden; otherwise it
     * adds one item whose lambda picks the layout from columnsCount.
     */
    public static final void sortAndFilterButtons(q0 gridScope, final SortAndFilterState sortAndFilterState, final int columnsCount, final float horizontalPadding, final SortAndFilterCallbacks sortAndFilterCallbacks, final k.e startArrangement) {
        if (!sortAndFilterState.getShowFilters() && !sortAndFilterState.getShowSortOptions()) {
            return;
        }
        q0.e(gridScope, null, null, p.b(939013136, true,
                (kotlin.jvm.functions.Function3) (item, itemComposer, itemChanged) -> sortAndFilterButtons$lambda$0(columnsCount, horizontalPadding, sortAndFilterState, sortAndFilterCallbacks, startArrangement,
                (androidx.compose.foundation.lazy.e) item, (androidx.compose.runtime.r) itemComposer, (Integer) itemChanged)), 3, null);
    }

    public static Unit sortAndFilterButtons$lambda$0(int columnsCount, float horizontalPadding, SortAndFilterState sortAndFilterState, SortAndFilterCallbacks sortAndFilterCallbacks, k.e startArrangement, androidx.compose.foundation.lazy.e item, androidx.compose.runtime.r composer, int changed) {
        if (composer.r((changed & 17) != 16, changed & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(939013136, changed, -1, "com.renmero.mobile.android.feature.favorites.ui.sortAndFilterButtons.<anonymous> (FavoritesSortAndFilter.kt:29)");
            }
            // a single column shows the buttons alone, wider grids lay them out in a row
            if (columnsCount == 1) {
                composer.X(1018375720);
                // Only horizontalPadding is applied here; the 0.0f together with mask 2 leaves the
                // vertical padding at its default.
                SortAndFilterComposeViewKt.SortAndFilterComposable(e3.o(r.M0, horizontalPadding, 0.0f, 2, null), sortAndFilterState, sortAndFilterCallbacks, composer, SortAndFilterState.$stable << 3, 0);
                composer.R();
            } else {
                composer.X(1018631160);
                // Every columnsCount other than 1 lands here, including 0 and negative values,
                // which the row rejects with IllegalArgumentException.
                FavoritesSortAndFilterRow(e3.o(r.M0, horizontalPadding, 0.0f, 2, null), sortAndFilterState, sortAndFilterCallbacks, columnsCount, startArrangement, composer, SortAndFilterState.$stable << 3, 0);
                composer.R();
            }
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }
}
