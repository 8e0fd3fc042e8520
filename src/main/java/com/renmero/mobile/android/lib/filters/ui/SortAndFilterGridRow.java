/*
 * Adapts the sort-and-filter row into a single-span product grid item. The constructor stores the
 * modifier, arrangement, state, callbacks and column count, and RenderItem hands all five to
 * SortAndFilterComposeViewKt.SortAndFilterRow. RenderItem derives a dirty mask from changed and
 * this object, calls N() instead of the row when the check fails, and registers a lambda that
 * calls restartBody. restartBody then calls RenderItem again with the same index and with changed
 * | 1 passed through w3.a.
 */
package com.renmero.mobile.android.lib.filters.ui;

import androidx.compose.foundation.layout.k;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.r;

import com.renmero.mobile.android.core.ui.productgrid.ProductGridItemContent;

import kotlin.Unit;

public final class SortAndFilterGridRow implements ProductGridItemContent.ProductGridSingleSpanItem {
    public final k.f arrangement;
    public final SortAndFilterCallbacks callbacks;
    /**
     * columns is only forwarded to SortAndFilterRow; getSpanCount does not read it.
     */
    public final int columns;
    public final SortAndFilterState gridState;
    public final r modifier;

    public SortAndFilterGridRow(r modifier, k.f arrangement, SortAndFilterState gridState, SortAndFilterCallbacks callbacks, int columns) {
        this.modifier = modifier;
        this.arrangement = arrangement;
        this.gridState = gridState;
        this.callbacks = callbacks;
        this.columns = columns;
    }

    // Re-invoked by the recompose scope with the original arguments.
    public static Unit restartBody(SortAndFilterGridRow row, int index, int changed, androidx.compose.runtime.r composer, int force) {
        row.RenderItem(index, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    @Override
    public int getSpanCount() {
        // Returns 0 whatever columns holds.
        return 0;
    }

    @Override
    public void RenderItem(int index, androidx.compose.runtime.r composer, int changed) {
        int dirty;
        boolean selfChanged;
        androidx.compose.runtime.r endComposer;
        int selfBits;
        androidx.compose.runtime.r startedComposer = composer.h(-2064878538);
        // Mask 48 holds this object's state. When it is clear, bit 64 chooses G(this) over
        // W(this), and a true result sets 32 while false sets 16; for example, changed = 0 with W
        // true gives dirty = 32.
        if ((changed & 48) == 0) {
            if ((changed & 64) == 0) {
                selfChanged = startedComposer.W(this);
            } else {
                selfChanged = startedComposer.G(this);
            }
            if (selfChanged) {
                selfBits = 32;
            } else {
                selfBits = 16;
            }
            dirty = changed | selfBits;
        } else {
            dirty = changed;
        }
        // (dirty & 17) != 16 is false only when bit 4 is set and bit 0 is clear: dirty = 16 gives
        // false, while dirty = 32 gives 0, which is not 16, so true.
        if (startedComposer.r((dirty & 17) != 16, dirty & 1)) {
            if (t.j()) {
                t.m(-2064878538, dirty, -1, "com.renmero.mobile.android.lib.filters.ui.SortAndFilterGridRow.Body (SortAndFilterComposeView.kt:46)");
            }
            // Passes 0 as the changed mask, so neither index nor the dirty bits reach
            // SortAndFilterRow.
            SortAndFilterComposeViewKt.SortAndFilterRow(this.modifier, this.arrangement, this.gridState, this.callbacks, this.columns, startedComposer, 0);
            if (t.j()) {
                t.l();
            }
            endComposer = startedComposer;
        } else {
            startedComposer.N();
            endComposer = startedComposer;
        }
        s4 scope = endComposer.l();
        if (scope != null) {
            // The lambda captures index and the original changed rather than dirty, so a restart
            // recomputes dirty from scratch.
            scope.a((given0, given1) -> restartBody(this, index, changed, given0, given1));
        }
    }
}
