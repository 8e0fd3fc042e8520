package com.renmero.mobile.android.lib.address.di

import com.renmero.mobile.android.lib.address.domain.analytics.AddressEventFactory
import com.renmero.mobile.android.lib.address.domain.analytics.DeliverySelectorPageViewReporter
import com.renmero.mobile.android.lib.address.domain.analytics.DeliverySelectorPageViewReporterImpl
import com.renmero.mobile.android.service.analytics.PageViewEventReporterHelper
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ViewModelComponent

/**
 * The delivery selector pages' reporter, provided in the activity component, where the carrier
 * book slot, slot booking and address pickers take it.
 */
@Module
@InstallIn(ActivityComponent::class, ViewModelComponent::class)
object DeliverySelectorPageViewReporterModule {

    @Provides
    fun provideDeliverySelectorPageViewReporter(pageViewEventReporterHelper: PageViewEventReporterHelper): DeliverySelectorPageViewReporter =
        DeliverySelectorPageViewReporterImpl(pageViewEventReporterHelper, AddressEventFactory())
}
