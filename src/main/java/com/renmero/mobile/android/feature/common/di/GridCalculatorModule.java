/*
 * Builds ColumnGridCalculator instances that each wrap a single context value provider, giving
 * five calculators that differ only in which provider resolves their column value. Only
 * provideWideGridCalculator carries @Provides and takes the application context. The other four
 * are reached through static factory classes that call INSTANCE directly. Each call constructs a
 * new calculator, which resolves its provider against the context straight away.
 */
package com.renmero.mobile.android.feature.common.di;

import android.content.Context;

import com.renmero.mobile.android.feature.common.gridcalculator.ColumnGridCalculator;
import com.renmero.mobile.android.lib.common.gridcalculator.CompactGridCalculator;
import com.renmero.mobile.android.lib.common.gridcalculator.GridColumnCalculator;
import com.renmero.mobile.android.lib.common.gridcalculator.PhoneGridCalculator;
import com.renmero.mobile.android.lib.common.gridcalculator.PhoneWideGridCalculator;
import com.renmero.mobile.android.lib.common.gridcalculator.TabletGridCalculator;
import com.renmero.mobile.android.lib.common.gridcalculator.TabletLargeGridCalculator;

import kotlin.collections.SetsKt;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public final class GridCalculatorModule {

    public static final GridCalculatorModule INSTANCE = new GridCalculatorModule();

    /**
     * Reads the CompactGridCalculator value from a calculator and falls back to 1 when the
     * calculator was built without that provider, because the lookup then returns null. For
     * example, a calculator from provideLargeGridCalculator yields its resolved value, while one
     * from provideDefaultGridCalculator yields 1.
     */
    public final int resolveColumnCount(GridColumnCalculator calculator) {
        Integer columnCount = calculator.resolveColumnCount(CompactGridCalculator.INSTANCE);
        return columnCount != null ? columnCount : 1;
    }

    public GridColumnCalculator provideDefaultGridCalculator(Context context) {
        return new ColumnGridCalculator(context, SetsKt.setOf(PhoneGridCalculator.INSTANCE));
    }

    public GridColumnCalculator provideCompactGridCalculator(Context context) {
        return new ColumnGridCalculator(context, SetsKt.setOf(TabletGridCalculator.INSTANCE));
    }

    @Provides
    public GridColumnCalculator provideWideGridCalculator(@ApplicationContext Context context) {
        return new ColumnGridCalculator(context, SetsKt.setOf(TabletLargeGridCalculator.INSTANCE));
    }

    public GridColumnCalculator provideLargeGridCalculator(Context context) {
        return new ColumnGridCalculator(context, SetsKt.setOf(CompactGridCalculator.INSTANCE));
    }

    public GridColumnCalculator provideSmallGridCalculator(Context context) {
        return new ColumnGridCalculator(context, SetsKt.setOf(PhoneWideGridCalculator.INSTANCE));
    }
}
