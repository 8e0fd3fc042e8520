/*
 * Draws a skeleton placeholder for the favorites grid while content loads. FavoritesLoadingScreen
 * works out how many skeleton rows fit in availableHeight, attaches a semantics block carrying the
 * loading description and passes a content lambda to a lazy list call. That lambda adds one banner
 * skeleton item followed by rowCount rows, each built by skeletonRow from columns skeleton items
 * separated by spacing. The semantics block and the content lambda are both stored in the composer
 * and rebuilt only when the values they capture change.
 */
package com.renmero.mobile.android.feature.favorites.ui;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.h3;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.foundation.lazy.d;
import androidx.compose.foundation.lazy.q0;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.res.h;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.j1;

import com.renmero.mobile.android.core.DimenIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.lib.product.ui.skeletonloading.FOPSkeletonItemKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class FavoritesLoadingScreenKt {
    public static final void FavoritesLoadingScreen(final int columns, final float spacing, final float horizontalPadding, final float verticalPadding, final float availableHeight, r parentComposer, final int changed) {
        int dirty;
        r composer = parentComposer.h(559348706);
        // Five parameters fill five 3-bit slots: columns in bits 1-3, spacing 4-6,
        // horizontalPadding 7-9, verticalPadding 10-12 and availableHeight 13-15.
        if ((changed & 6) == 0) {
            dirty = (composer.c(columns) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.b(spacing) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.b(horizontalPadding) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.b(verticalPadding) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.b(availableHeight) ? 16384 : 8192;
        }
        // 9363 picks the low flag of every slot plus bit 0; a result of 9362 means all five
        // arguments compared equal and bit 0 is clear, which sends control to the else branch.
        if (composer.r((dirty & 9363) != 9362, dirty & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(559348706, dirty, -1, "com.renmero.mobile.android.feature.favorites.ui.FavoritesLoadingScreen (FavoritesLoadingScreen.kt:39)");
            }
            // enough skeleton rows to fill the available height
            int rowCount = (int) ((float) Math.ceil(availableHeight / androidx.compose.ui.res.e.b(DimenIds.foproduct_item_size_width, composer, 0)));
            final String description = h.c(ResourceIds.loading_content_description, composer, 0);
            androidx.compose.ui.r fillModifier = a4.f(androidx.compose.ui.r.M0, 0.0f, 1, null);
            boolean descriptionChanged = composer.W(description);
            Object semanticsBlock = composer.E();
            // The stored block is reused until description changes or the stored value equals the
            // r.a_5.a() marker, so a new lambda is made only when the localized text differs.
            if (descriptionChanged || semanticsBlock == r.a_5.a()) {
                semanticsBlock = (Function1) semantics -> FavoritesLoadingScreen$lambda$4(description, (j1) semantics);
                composer.v(semanticsBlock);
            }
            androidx.compose.ui.r gridModifier = a0.a(fillModifier, (Function1) semanticsBlock);
            k.f arrangement = k.a.r(spacing);
            h3 contentPadding = e3.f(horizontalPadding, verticalPadding);
            // (dirty & 112) == 32 is true when spacing compared different and (dirty & 14) == 4
            // when columns did; together with the rowCount comparison this covers every value the
            // content lambda captures. Example: availableHeight 700 over an item size of 160 gives
            // ceil(4.375) = 5 rows, and a change to 750 gives ceil(4.6875) = 5 again, so the
            // stored lambda is kept.
            boolean contentChanged = (dirty & 112) == 32 | composer.c(rowCount) | (dirty & 14) == 4;
            Object gridContent = composer.E();
            if (contentChanged || gridContent == r.a_5.a()) {
                gridContent = (Function1) scope -> FavoritesLoadingScreen$lambda$2$lambda$1(rowCount, spacing, columns, (q0) scope);
                composer.v(gridContent);
            }
            d.c(gridModifier, null, contentPadding, false, arrangement, null, null, false, null, (Function1) gridContent, composer, 12582912, 362);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            scope.a((nextComposer, force) -> FavoritesLoadingScreen$lambda$5(columns, spacing, horizontalPadding, verticalPadding, availableHeight, changed, nextComposer, (Integer) force));
        }
    }

    /**
     * The lazy list gets rowCount + 1 items: the banner skeleton from
     * FavoritesLoadingComposableSingletons first, then rowCount entries that each render one
     * skeletonRow; when rowCount is 0 only the banner remains.
     */
    public static final Unit FavoritesLoadingScreen$lambda$2$lambda$1(int rowCount, float spacing, int columns, q0 gridScope) {
        q0.e(gridScope, null, null, FavoritesLoadingComposableSingletons.INSTANCE.getBannerSkeletonLambda(), 3, null);
        q0.d(gridScope, rowCount, null, null, p.b(-653856508, true,
                (kotlin.jvm.functions.Function4) (item, index, itemComposer, itemChanged) -> skeletonRowItem(spacing, columns,
                (androidx.compose.foundation.lazy.e) item, (Integer) index, (r) itemComposer, (Integer) itemChanged)), 6, null);
        return Unit.INSTANCE;
    }

    /**
     * Thin adapter that passes its arguments straight to skeletonRow and returns its result.
     */
    public static Unit skeletonRowItem(float spacing, int columns, androidx.compose.foundation.lazy.e item, int index, r composer, int changed) {
        return skeletonRow(spacing, columns, item, index, composer, changed);
    }

    public static final Unit skeletonRow(float spacing, int columns, androidx.compose.foundation.lazy.e item, int index, r composer, int changed) {
        // The row is drawn unless bit 7 is set and bit 0 is clear in changed.
        if (composer.r((changed & 129) != 128, changed & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(-653856508, changed, -1, "com.renmero.mobile.android.feature.favorites.ui.FavoritesLoadingScreen.<anonymous>.<anonymous>.<anonymous> (FavoritesLoadingScreen.kt:64)");
            }
            k.f arrangement = k.a.r(spacing);
            androidx.compose.ui.r.a modifier = androidx.compose.ui.r.M0;
            // The calls from here to composer.x() build one row node: the measure policy comes
            // from spacing and c.a_5.l(), then the policy, local map, key hash and materialized
            // modifier are written to it through the nodeFactory setters.
            z0 measurePolicy = t3.b(arrangement, c.a_5.l(), composer, 0);
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m.b(composer, 0));
            f0 localMap = composer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(composer, modifier);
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
            r updater = b6.c(composer);
            b6.g(updater, measurePolicy, nodeFactory.m());
            b6.g(updater, localMap, nodeFactory.o());
            b6.g(updater, compositeKeyHash, nodeFactory.l());
            b6.f(updater, nodeFactory.j());
            b6.g(updater, materializedModifier, nodeFactory.n());
            x3 rowScope = x3.a_5;
            composer.X(1470684108);
            // One skeleton item per column, each with the same 1.0f argument on the row scope; a
            // columns value of 0 or less leaves the row empty.
            for (int column = 0; column < columns; column++) {
                FOPSkeletonItemKt.fopSkeletonItem(androidx.compose.foundation.layout.w3.c(rowScope, androidx.compose.ui.r.M0, 1.0f, false, 2, null), composer, 0, 0);
            }
            composer.R();
            composer.x();
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Runs against the grid's semantics receiver; description is its only captured input, which is
     * why the stored block above is keyed on description alone.
     */
    public static final Unit FavoritesLoadingScreen$lambda$4(String description, j1 semantics) {
        androidx.compose.ui.semantics.f1.q0(semantics, androidx.compose.ui.semantics.k.b.b());
        androidx.compose.ui.semantics.f1.g0(semantics, description);
        androidx.compose.ui.semantics.f1.B0(semantics, "favorites_loading");
        return Unit.INSTANCE;
    }

    public static Unit FavoritesLoadingScreen$lambda$5(int columns, float spacing, float horizontalPadding, float verticalPadding, float availableHeight, int changed, r composer, int force) {
        // Re-run entry: OR-ing 1 into changed makes the 9362 check fail, so the body always runs.
        FavoritesLoadingScreen(columns, spacing, horizontalPadding, verticalPadding, availableHeight, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }
}
