/*
 * Hilt module that tells Dagger which concrete class to supply wherever one of the slot feature's
 * interfaces is injected in the application-wide component. Most entries are plain @Binds pairs,
 * each mapping one interface to one implementation with no extra logic; the first two instead add
 * navigators to a shared map keyed by destination class. @Binds adds no scope, so whether an
 * implementation is shared or created per injection depends on that class's own annotations. Each
 * interface may be bound only once in SingletonComponent; binding it again in another installed
 * module is a duplicate-binding error when the graph is built.
 */
package com.renmero.mobile.android.feature.slot.di;

import com.renmero.mobile.android.feature.invalidslot.InvalidSlotDialogLauncher;
import com.renmero.mobile.android.feature.slot.data.SlotRepositoryImpl;
import com.renmero.mobile.android.feature.slot.data.dto.mapper.SlotDeliveryChannelMapper;
import com.renmero.mobile.android.feature.slot.data.dto.mapper.UnavailableItemDtoMapperImpl;
import com.renmero.mobile.android.feature.slot.datetime.SlotDateTimeFormatter;
import com.renmero.mobile.android.feature.slot.domain.SlotConfirmationHandler;
import com.renmero.mobile.android.feature.slot.ui.mapper.SlotBookingErrorMapper;
import com.renmero.mobile.android.feature.slotconfirmation.domain.ConfirmSlotUseCase;
import com.renmero.mobile.android.lib.slot.data.SlotDataSource;
import com.renmero.mobile.android.lib.slot.datetime.SlotTimeFormatter;
import com.renmero.mobile.android.lib.slot.domain.SlotRequestService;
import com.renmero.mobile.android.lib.slot.invalidslot.InvalidShippingGroupHandler;
import com.renmero.mobile.android.lib.slot.mapper.DeliveryChannelMapper;
import com.renmero.mobile.android.lib.slot.mapper.UnavailableItemDtoMapper;
import com.renmero.mobile.android.lib.slot.ui.SlotEventListener;
import com.renmero.mobile.android.lib.slot.ui.mapper.ErrorMessageMapper;
import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public abstract class SlotBindingsModule {
    /**
     * Contributes BookSlotNavigator to the multibound map of Navigator, keyed by the
     * SlotNavigationDestination class, so code holding the map looks up a navigator by destination
     * class; two contributions under the same key fail graph generation.
     */
    @dagger.Binds @dagger.multibindings.IntoMap @com.renmero.mobile.android.core.common.navigation.DestinationKey(com.renmero.mobile.android.lib.slot.navigation.SlotNavigationDestination.class)
    abstract com.renmero.mobile.android.core.common.navigation.Navigator bindBookSlotNavigator(com.renmero.mobile.android.feature.slot.navigation.BookSlotNavigator impl);

    /**
     * Adds to the same Navigator map under the DeliveryChannelRoute key; the implementation comes
     * from the deliverychannel feature package.
     */
    @dagger.Binds @dagger.multibindings.IntoMap @com.renmero.mobile.android.core.common.navigation.DestinationKey(com.renmero.mobile.android.lib.slot.deliverychannel.navigation.DeliveryChannelRoute.class)
    abstract com.renmero.mobile.android.core.common.navigation.Navigator bindDeliveryChannelNavigator(com.renmero.mobile.android.feature.deliverychannel.navigation.DeliveryChannelNavigator impl);

    /**
     * The interface and the implementation are both named BookSlotUseCase, in the lib and feature
     * packages, so fully qualified names keep them apart; importing either one would hide the
     * other.
     */
    @Binds
    public abstract com.renmero.mobile.android.lib.slot.domain.BookSlotUseCase bindBookSlotUseCase(com.renmero.mobile.android.feature.slot.domain.BookSlotUseCase impl);

    /**
     * SlotRequestService is satisfied by the slot confirmation feature's use case, so that class's
     * constructor dependencies must also be resolvable in this component.
     */
    @Binds
    public abstract SlotRequestService bindSlotRequestService(ConfirmSlotUseCase impl);

    @Binds
    public abstract SlotEventListener bindSlotEventListener(SlotConfirmationHandler impl);

    @Binds
    public abstract ErrorMessageMapper bindErrorMessageMapper(SlotBookingErrorMapper impl);

    @Binds
    public abstract SlotDataSource bindSlotDataSource(SlotRepositoryImpl impl);

    @Binds
    public abstract SlotTimeFormatter bindSlotTimeFormatter(SlotDateTimeFormatter impl);

    @Binds
    public abstract InvalidShippingGroupHandler bindInvalidShippingGroupHandler(InvalidSlotDialogLauncher impl);

    @Binds
    public abstract UnavailableItemDtoMapper bindUnavailableItemDtoMapper(UnavailableItemDtoMapperImpl impl);

    @Binds
    public abstract DeliveryChannelMapper bindDeliveryChannelMapper(SlotDeliveryChannelMapper impl);

    /**
     * The implementation lives in the carriers feature's use case package, so changes there affect
     * every injector of GetAvailabilitySlotsUseCase.
     */
    @Binds
    public abstract com.renmero.mobile.android.lib.slot.domain.GetAvailabilitySlotsUseCase bindGetAvailabilitySlotsUseCase(com.renmero.mobile.android.feature.carriers.domain.usecase.GetAvailabilitySlotsUseCaseImpl impl);

    @Binds
    public abstract com.renmero.mobile.android.lib.slot.mapper.SlotRestrictionMapper bindSlotRestrictionMapper(com.renmero.mobile.android.feature.slot.mapper.SlotMessageMapper impl);

    @Binds
    public abstract com.renmero.mobile.android.lib.slot.mapper.SlotTextMapper bindSlotTextMapper(com.renmero.mobile.android.feature.slot.mapper.SlotDescriptionMapper impl);

    @Binds
    public abstract com.renmero.mobile.android.lib.slot.domain.BasketSlotUpdater bindBasketSlotUpdater(com.renmero.mobile.android.feature.slot.domain.BasketSlotUseCase impl);

    @Binds
    public abstract com.renmero.mobile.android.lib.slot.domain.SlotAddressUpdater bindSlotAddressUpdater(com.renmero.mobile.android.feature.slot.domain.PackagingOptionUpdater impl);

    @Binds
    public abstract com.renmero.mobile.android.lib.slot.domain.SlotLoader bindSlotLoader(com.renmero.mobile.android.feature.slot.domain.SlotSyncAdapter impl);

    @Binds
    public abstract com.renmero.mobile.android.lib.slot.domain.SlotSelectionSaver bindSlotSelectionSaver(com.renmero.mobile.android.feature.slot.domain.DeliveryOptionsUseCase impl);

    @Binds
    public abstract com.renmero.mobile.android.lib.slot.metrics.SlotBookingEventTracker bindSlotBookingEventTracker(com.renmero.mobile.android.feature.slot.performancemonitoring.SlotMetricsDispatcher impl);

    @Binds
    public abstract com.renmero.mobile.android.lib.slot.ui.mapper.DeliveryInfoMapper bindDeliveryInfoMapper(com.renmero.mobile.android.feature.slot.ui.mapper.SlotDeliveryInfoMapper impl);

    @Binds
    public abstract com.renmero.mobile.android.lib.slot.ui.mapper.InputFieldMapper bindInputFieldMapper(com.renmero.mobile.android.feature.slot.ui.mapper.SlotSelectionInputMapper impl);

    /**
     * Same simple name on both sides, as with BookSlotUseCase; the parameter is the feature
     * implementation and the return type the lib interface.
     */
    @Binds
    public abstract com.renmero.mobile.android.lib.slot.ui.mapper.SlotUiMapper bindSlotUiMapper(com.renmero.mobile.android.feature.slot.ui.mapper.SlotUiMapper impl);

    @Binds
    public abstract com.renmero.mobile.android.lib.slot.domain.DeliveryOptionSelector bindDeliveryOptionSelector(com.renmero.mobile.android.feature.slot.domain.SlotDetailsLoader impl);

    @Binds
    public abstract com.renmero.mobile.android.lib.slot.mapper.DeliveryOptionsModalMapper bindDeliveryOptionsModalMapper(com.renmero.mobile.android.feature.slot.ui.mapper.SlotUiModelMapper impl);

    @Binds
    public abstract com.renmero.mobile.android.lib.slot.carriers.ui.bottomsheets.DeliveryOptionsEventMapper bindDeliveryOptionsEventMapper(com.renmero.mobile.android.feature.carriers.ui.bottomsheets.mapper.DeliveryAssetEventMapper impl);

    /**
     * Both types here live in the carriers analytics package, so this interface is not one of the
     * lib.slot contracts bound around it.
     */
    @Binds
    public abstract com.renmero.mobile.android.feature.carriers.analytics.CarrierAnalyticsSink bindCarrierAnalyticsSink(com.renmero.mobile.android.feature.carriers.analytics.CarrierAnalyticsReporter impl);

    @Binds
    public abstract com.renmero.mobile.android.lib.slot.domain.ExtendSlotUseCase bindExtendSlotUseCase(com.renmero.mobile.android.feature.slot.domain.ExtendSlotUseCaseImpl impl);

    /**
     * SlotNormalizer is supplied by SlotFeatureFlagMapper; the written-out dagger.Binds is the
     * same annotation as the imported Binds used elsewhere.
     */
    @dagger.Binds
    public abstract com.renmero.mobile.android.lib.slot.domain.SlotNormalizer bindSlotNormalizer(com.renmero.mobile.android.feature.slot.domain.SlotFeatureFlagMapper impl);
}
