/*
 * Composable content for each index of a lazy list over ProductItem values. It records change bits
 * for the scope and index, skips when shouldExecute declines, and otherwise emits one fixed-size
 * tile in the theme's tile background colour. The tile drawn does not depend on which index is
 * rendered.
 */
package com.renmero.mobile.android.feature.advertisement.ui.banner.shoppable;

import androidx.compose.foundation.j;
import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.h;

import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class LazyItemRenderer implements Function4 {
    /**
     * Looked up by index on each render; an index outside the list throws from get.
     */
    private final List<ProductItem> items;

    public LazyItemRenderer(List list) {
        this.items = list;
    }

    public final void renderItem(LazyItemScope scope, int index, Composer composer, int $changed) {
        ProductItem product;
        int $dirty = $changed;
        // Scope and index each add a changed or unchanged bit to $dirty unless the caller already
        // supplied one.
        if (($changed & 6) == 0) {
            $dirty |= composer.changed(scope) ? 4 : 2;
        }

        if (($changed & 48) == 0) {
            $dirty |= composer.changed(index) ? 32 : 16;
        }

        // When skipping, the early return also bypasses tracing, so traceEventStart and
        // traceEventEnd stay paired.
        if (!composer.shouldExecute(($dirty & 147) != 146, $dirty & 1)) {
            composer.skipToGroupEnd();
            return;
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(802480018, $dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
        }

        product = this.items.get(index);
        // The replace group opened here must be closed by endReplaceGroup before tracing ends.
        composer.startReplaceGroup(-1883617735);
        // Fixed-size placeholder tile
        androidx.compose.foundation.layout.t.b(j.d(a4.i(a4.v(Modifier.Companion, h.g(340.0f)), h.g(200.0f)), SaltTheme.INSTANCE.getColors(composer, 6).getTileBackground(), null, 2, null), composer, 0);
        composer.endReplaceGroup();

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object scopeObj, Object indexObj, Object composerObj, Object changedObj) {
        LazyItemScope scope;
        Composer composer;

        scope = (LazyItemScope) scopeObj;
        int index = ((Number) indexObj).intValue();
        composer = (Composer) composerObj;
        renderItem(scope, index, composer, ((Number) changedObj).intValue());
        return Unit.INSTANCE;
    }
}
