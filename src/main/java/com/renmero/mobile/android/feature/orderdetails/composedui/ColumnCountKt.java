/*
 * Computes how many grid columns fit and exposes the count to composition as a remembered State.
 * rememberColumnCount reads the local density and a column dimension resource and builds padding
 * from contentPadding. It then stores a derived state whose calculation passes all of these to
 * calculateColumnCount.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.k;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;
import androidx.compose.ui.unit.Density;

import com.renmero.mobile.android.core.DimenIds;
import com.renmero.mobile.android.core.ui.utils.GridColumnCalculatorKt;

public abstract class ColumnCountKt {
    /**
     * Converts density and padding, then hands all five inputs to
     * GridColumnCalculatorKt.countFittingColumns, which produces the whole result.
     */
    public static final int calculateColumnCount(Density density, float columnDimen, float itemMinWidth, PaddingValues paddingValues, k.e horizontalArrangement) {
        return GridColumnCalculatorKt.countFittingColumns(androidx.compose.ui.unit.d.of(density), columnDimen, itemMinWidth, androidx.compose.foundation.layout.h3.of(paddingValues), horizontalArrangement);
    }

    public static final State rememberColumnCount(float itemMinWidth, float contentPadding, k.e horizontalArrangement, Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2038999033, changed, -1, "com.renmero.mobile.android.feature.orderdetails.composedui.rememberColumnCount (RememberColumnCount.kt:19)");
        }
        final Density density = composer.consume(CompositionLocalsKt.getLocalDensity());
        final float columnDimen = PrimitiveResources_androidKt.dimensionResource(DimenIds.columnCountDimen, composer, 0);
        final PaddingValues adaptivePadding = androidx.compose.foundation.layout.e3.g(contentPadding, 0.0F, 2, null);
        // Recompute when the item width or the density changes
        boolean itemMinWidthChanged = (changed & 0xe ^ 6) > 4 && composer.changed(itemMinWidth) || (changed & 6) == 4;
        // The non-short-circuit | makes composer.changed(density) run on every pass, so the
        // composer sees the same sequence of change checks each time.
        boolean invalid = composer.changed(density) | itemMinWidthChanged;
        Object remembered = composer.rememberedValue();
        // A new derived state is stored on first composition, while the slot still holds the Empty
        // sentinel, or when the density or itemMinWidth check reports a change; otherwise the
        // stored State is reused.
        if (invalid || remembered == Composer.Companion.getEmpty()) {
            remembered = SnapshotStateKt.derivedStateOf(() -> calculateColumnCount(density, columnDimen, itemMinWidth, adaptivePadding, horizontalArrangement));
            composer.updateRememberedValue(remembered);
        }
        State columnCount = (State) remembered;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return columnCount;
    }
}
