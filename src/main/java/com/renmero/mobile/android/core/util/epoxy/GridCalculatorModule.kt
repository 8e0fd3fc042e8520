package com.renmero.mobile.android.core.util.epoxy

import android.content.Context
import com.renmero.mobile.android.lib.common.gridcalculator.PhoneGridCalculator
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

/**
 * The card grids' calculators (the tree's component names this module's provideDeliveryCardGridCalculator for
 * CarrierBookSlotActivity). Nothing pins the delivery cards' column rule: it is the default card rule,
 * PhoneGridCalculator, as feature.common's GridCalculatorModule gives its default grid.
 */
@Module
@InstallIn(SingletonComponent::class)
object GridCalculatorModule {

    @Provides
    fun provideDeliveryCardGridCalculator(@ApplicationContext context: Context): GridCalculator =
        GridCalculator(context, PhoneGridCalculator.INSTANCE)
}
