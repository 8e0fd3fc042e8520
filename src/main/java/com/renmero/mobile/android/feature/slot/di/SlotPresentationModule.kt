package com.renmero.mobile.android.feature.slot.di

import android.content.res.Resources
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.DateTimeFormatter2
import com.renmero.mobile.android.core.util.time.TimeProvider
import com.renmero.mobile.android.feature.carriers.ui.layouts.lazy.mapper.TimeOfDayLabelMapper
import com.renmero.mobile.android.feature.slot.domain.GetSlotsDisplayVariantUseCaseImpl
import com.renmero.mobile.android.feature.slot.ui.mapper.StandardSlotsPresentationMapperImpl
import com.renmero.mobile.android.feature.slotpicking.ui.mapper.SectionsToTimeRowsMapperImpl
import com.renmero.mobile.android.feature.slotpicking.ui.mapper.SlotsToSectionsMapperImpl
import com.renmero.mobile.android.lib.config.model.Config
import com.renmero.mobile.android.lib.slot.domain.GetSlotsDisplayVariantUseCase
import com.renmero.mobile.android.lib.slot.ui.mapper.StandardSlotsPresentationMapper
import com.renmero.mobile.android.lib.slot.ui.mapper.MultiDaySlotsPresentationMapper
import com.renmero.mobile.android.lib.slot.ui.mapper.OnDemandSlotsPresentationMapper
import com.renmero.mobile.android.feature.slot.ui.mapper.MultiDaySlotsPresentationMapperImpl
import com.renmero.mobile.android.feature.slot.ui.mapper.OnDemandSlotsPresentationMapperImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The slot grid's presentation mappers (standard, multi-day, on-demand) and display variant, which the slot grids (the carriers' grid layout
 * and the slot booking delegate) ask for. No scope: each injection reads the config again.
 */
@Module
@InstallIn(SingletonComponent::class)
object SlotPresentationModule {

    /** A page is the config's number of slot days; the grid's sections part at its noon and evening times. */
    @Provides
    fun provideStandardSlotsPresentationMapper(
        config: Config,
        resources: Resources,
        dateTimeFormatter: DateTimeFormatter2,
        timeProvider: TimeProvider,
    ): StandardSlotsPresentationMapper = StandardSlotsPresentationMapperImpl(
        config.numberOfDeliverySlotDays()!!,
        SlotsToSectionsMapperImpl(config.noonDeliveryTime(), config.eveningDeliveryTime()),
        SectionsToTimeRowsMapperImpl(TimeOfDayLabelMapper(resources), dateTimeFormatter),
        timeProvider,
    )

    @Provides
    fun provideMultiDaySlotsPresentationMapper(impl: MultiDaySlotsPresentationMapperImpl): MultiDaySlotsPresentationMapper = impl

    @Provides
    fun provideOnDemandSlotsPresentationMapper(impl: OnDemandSlotsPresentationMapperImpl): OnDemandSlotsPresentationMapper = impl

    @Provides
    fun provideGetSlotsDisplayVariantUseCase(isFeatureEnabled: IsFeatureEnabledUseCase): GetSlotsDisplayVariantUseCase =
        GetSlotsDisplayVariantUseCaseImpl(isFeatureEnabled)
}
