/*
 * Creates a calculator from GridCalculatorModule.provideWideGridCalculator for the given context,
 * and Dagger's check turns a null result into a NullPointerException.
 */
package com.renmero.mobile.android.feature.common.di;

import android.content.Context;

import com.renmero.mobile.android.lib.common.gridcalculator.GridColumnCalculator;

public abstract class WideGridCalculatorFactory implements dagger.internal.Provider {

    public static GridColumnCalculator create(Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(GridCalculatorModule.INSTANCE.provideWideGridCalculator(context));
    }
}
