/*
 * Dagger Hilt module, installed in the singleton component, that tells the graph how to build the
 * analytics objects. MultipleReporterAnalyticsManager is assembled from a multibound set of
 * AnalyticsReporter plus providers for shared event data, enabled features, the current basket,
 * font size, session, device, page view id and UUIDs. The cutoff message reporter and the push
 * notification reporter take that AnalyticsManager as input, so they depend on it being built
 * first. Two providers only expose an injected implementation under its interface type. None of
 * the methods carries a scope annotation, so Dagger calls them again for each injection request.
 */
package com.renmero.mobile.android.analytics.di

import com.renmero.mobile.android.analytics.CommonEventDataProviderImpl
import com.renmero.mobile.android.analytics.MultipleReporterAnalyticsManager
import com.renmero.mobile.android.analytics.cutoff.CutoffAnalyticsMessageReporter
import com.renmero.mobile.android.analytics.cutoff.CutoffAnalyticsPublisher
import com.renmero.mobile.android.analytics.cutoff.ICutoffAnalyticsPublisher
import com.renmero.mobile.android.analytics.cutoff.SlotExpiryEventMapper
import com.renmero.mobile.android.analytics.reporters.AnalyticsReporter
import com.renmero.mobile.android.common.warnings.CutoffSchedulerFactory
import com.renmero.mobile.android.core.GetDeviceFontSizeUseCase
import com.renmero.mobile.android.core.common.analytics.PageViewIdHolder
import com.renmero.mobile.android.core.device.domain.usecase.GetDeviceIdUseCase
import com.renmero.mobile.android.core.featureflags.domain.usecase.getenabledfeatures.GetEnabledFeaturesUseCase
import com.renmero.mobile.android.core.service.analytics.AnalyticsSessionIdProvider
import com.renmero.mobile.android.core.util.rx.AppSchedulers
import com.renmero.mobile.android.core.util.uuid.UuidProvider
import com.renmero.mobile.android.lib.voucher.analytics.AnalyticsManagerVoucherReporter
import com.renmero.mobile.android.lib.voucher.analytics.VoucherReporter
import com.renmero.mobile.android.network.DeviceIdentifier
import com.renmero.mobile.android.service.analytics.AnalyticsManager
import com.renmero.mobile.android.service.analytics.CommonEventDataProvider
import com.renmero.mobile.android.service.analytics.PushNotificationEventReporter
import com.renmero.mobile.android.service.analytics.mapper.BasketToPageAttributesEventMapper
import com.renmero.mobile.core.basket.data.BasketManager
import com.renmero.mobile.core.basket.domain.usecase.GetCurrentBasketUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object AnalyticsModule {

    @Provides
    fun provideCutoffAnalyticsMessageReporter(
        analyticsManager: AnalyticsManager,
        basketManager: BasketManager,
        slotExpiryEventMapper: SlotExpiryEventMapper
    ): CutoffAnalyticsMessageReporter {
        return CutoffAnalyticsMessageReporter(analyticsManager, basketManager, slotExpiryEventMapper)
    }

    /**
     * Returning the ICutoffAnalyticsPublisher interface means callers inject only the interface
     * and never see CutoffAnalyticsPublisher.
     */
    @Provides
    fun provideCutoffAnalyticsPublisher(
        basketManager: BasketManager,
        appSchedulers: AppSchedulers,
        cutoffSchedulerFactory: CutoffSchedulerFactory
    ): ICutoffAnalyticsPublisher {
        return CutoffAnalyticsPublisher(basketManager, appSchedulers, cutoffSchedulerFactory)
    }

    @Provides
    fun provideAnalyticsManager(
        @JvmSuppressWildcards reporters: Set<AnalyticsReporter>,
        commonEventDataProvider: CommonEventDataProvider,
        getEnabledFeatures: GetEnabledFeaturesUseCase,
        currentBasket: GetCurrentBasketUseCase,
        getDeviceFontSize: GetDeviceFontSizeUseCase,
        sessionIdProvider: AnalyticsSessionIdProvider,
        deviceIdentifier: DeviceIdentifier,
        pageViewIdHolder: PageViewIdHolder,
        uuidProvider: UuidProvider,
        basketToPageAttributesEventMapper: BasketToPageAttributesEventMapper
    ): AnalyticsManager {
        return MultipleReporterAnalyticsManager(
            reporters,
            commonEventDataProvider,
            getEnabledFeatures,
            currentBasket,
            getDeviceFontSize,
            sessionIdProvider,
            deviceIdentifier,
            pageViewIdHolder,
            uuidProvider,
            basketToPageAttributesEventMapper
        )
    }

    /**
     * Dagger has to be able to construct CommonEventDataProviderImpl by itself. This method only
     * rebinds that object as CommonEventDataProvider.
     */
    @Provides
    fun provideCommonEventDataProvider(
        commonEventDataProviderImpl: CommonEventDataProviderImpl
    ): CommonEventDataProvider {
        return commonEventDataProviderImpl
    }

    @Provides
    fun provideVoucherReporter(
        analyticsManagerVoucherReporter: AnalyticsManagerVoucherReporter
    ): VoucherReporter {
        return analyticsManagerVoucherReporter
    }

    /**
     * This reporter gets the same kind of AnalyticsManager as every other consumer, along with two
     * separate sources of device identity: the GetDeviceIdUseCase and the DeviceIdentifier.
     */
    @Provides
    fun providePushNotificationEventReporter(
        analyticsManager: AnalyticsManager,
        getDeviceId: GetDeviceIdUseCase,
        deviceIdentifier: DeviceIdentifier
    ): PushNotificationEventReporter {
        return PushNotificationEventReporter(analyticsManager, getDeviceId, deviceIdentifier)
    }
}
