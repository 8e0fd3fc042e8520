package com.renmero.mobile.android;
import com.renmero.mobile.android.common.datamodel.preferences.Preferences;
import com.renmero.mobile.android.common.navigation.navigators.AccountSettingsNavigator;
import com.renmero.mobile.android.common.navigation.navigators.DeveloperOptionsNavigator;
import com.renmero.mobile.android.common.navigation.navigators.ServerSettingsNavigator;
import com.renmero.mobile.android.core.ui.salt.legacy.notification.view.NotificationPopupImpl;
import com.renmero.mobile.android.core.util.DateAndTimePresentationFormatResources;
import com.renmero.mobile.android.core.util.ResourcesIntegerProvider;
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers;
import com.renmero.mobile.android.feature.address.delivery.data.datasource.network.DeliveryNetworkDataSource;
import com.renmero.mobile.android.feature.address.delivery.domain.usecase.SetCustomerDeliveryPropositionUseCaseImpl;
import com.renmero.mobile.android.feature.appupdates.checker.DeveloperOptionsVersionChecker;
import com.renmero.mobile.android.feature.basket.domain.usecase.GetOrderItemsUseCaseImpl;
import com.renmero.mobile.android.feature.basket.domain.usecase.GetProductsForBasketItemsUseCaseImpl;
import com.renmero.mobile.android.feature.basket.domain.usecase.GetSummaryWidgetContentFromBasketUseCaseImpl;
import com.renmero.mobile.android.feature.basket.domain.usecase.GetSummaryWidgetContentFromCartUseCaseImpl;
import com.renmero.mobile.android.feature.basket.domain.usecase.ObserveBasketErrorsUseCaseImpl;
import com.renmero.mobile.android.feature.basket.domain.usecase.ObserveBasketQuantityUseCaseImpl;
import com.renmero.mobile.android.feature.basket.domain.usecase.SendRemovalItemEventUseCaseImpl;
import com.renmero.mobile.android.feature.basket.domain.usecase.split.ObserveCartUseCaseImpl;
import com.renmero.mobile.android.feature.basket.domain.usecase.split.SetBasketSplitDialogWasShownUseCaseImpl;
import com.renmero.mobile.android.feature.contactdetails.data.datasource.network.ContactDetailsRestClient;
import com.renmero.mobile.android.feature.deliverychannel.data.datasource.network.DeliveryChannelNetworkDataSource;
import com.renmero.mobile.android.feature.deliverypass.ui.navigation.DeliveryPassWebLauncher;
import com.renmero.mobile.android.feature.loyalty.domain.usecase.GetLoyaltyDetailsUseCaseImpl;
import com.renmero.mobile.android.feature.order.domain.usecase.GetOrderDetailsUseCaseImpl;
import com.renmero.mobile.android.feature.order.domain.usecase.GetOrdersCountForLast90DaysUseCaseImpl;
import com.renmero.mobile.android.feature.pharmacyform.domain.usecase.GetPharmacyFormDataUseCaseImpl;
import com.renmero.mobile.android.feature.promotion.data.CouponsRepositoryImpl;
import com.renmero.mobile.android.feature.promotion.navigation.DeepLinkPromotionLauncher;
import com.renmero.mobile.android.feature.recipes.domain.usecase.SaveOrUnSaveOperationUseCase;
import com.renmero.mobile.android.feature.search.entry.model.SearchEntryRepository;
import com.renmero.mobile.android.feature.search.results.data.datasource.network.SearchNetworkDataSource;
import com.renmero.mobile.android.feature.search.results.domain.usecase.SearchUseCase;
import com.renmero.mobile.android.feature.search.suggestions.data.SearchSuggestionsRepository;
import com.renmero.mobile.android.feature.slot.data.dto.mapper.NextAvailableSlotResponseDtoMapper;
import com.renmero.mobile.android.feature.slot.domain.GetNextAvailableSlotUseCaseImpl;
import com.renmero.mobile.android.feature.slot.domain.GetSlotsDisplayVariantUseCaseImpl;
import com.renmero.mobile.android.feature.slotconfirmation.domain.ConfirmSlotUseCaseImpl;
import com.renmero.mobile.android.feature.staticcontent.domain.usecase.GetStaticContentByPageIdUseCaseImpl;
import com.renmero.mobile.android.feature.storeselector.data.datasource.preferences.regionid.RetailerRegionNetworkDataSource;
import com.renmero.mobile.android.feature.storeselector.domain.usecase.GetStoreIdUseCaseImpl;
import com.renmero.mobile.android.lib.product.domain.repository.ProductUIConfigsRepository;
import com.renmero.mobile.android.lib.product.domain.usecase.ObserverProductUiConfigsUseCase;
import com.renmero.mobile.android.lib.quickadd.data.QuickAddRepository;
import com.renmero.mobile.android.lib.quickadd.data.datasource.network.QuickAddNetworkDataSource;
import com.renmero.mobile.android.lib.quickadd.data.datasource.network.QuickAddRestClient;
import com.renmero.mobile.android.lib.quickadd.data.datasource.network.mapper.QuickAddOrderMapper;
import com.renmero.mobile.android.lib.quickadd.data.datasource.network.mapper.QuickCartErrorResponseMapper;
import com.renmero.mobile.android.lib.quickadd.data.datasource.network.mapper.QuickCartResponseMapper;
import com.renmero.mobile.android.lib.quickadd.domain.analytics.QuickAddPageViewReporter;
import com.renmero.mobile.android.network.RequestPathBuilderImpl;
import com.renmero.mobile.android.service.analytics.PageViewEventReporterHelper;
import com.renmero.mobile.android.service.device.data.DeviceRegistrationRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;

import io.reactivex.Observable;
import okhttp3.OkHttpClient;

import retrofit2.Converter;

/**
 * Holder class with no members of its own. It exists only to contain SingletonCImpl.
 */
@DaggerGenerated
public final class DaggerShoppingApplication_HiltComponents_SingletonC {

    /**
     * Singleton-level component. Its Provider fields are read lazily by the access methods and the
     * private factory methods. A field that is still null when read either causes a
     * NullPointerException at get() or is handed on as null by a Provider access method.
     */
    public static final class SingletonCImpl extends ShoppingApplication_HiltComponents.SingletonC {
        /**
         * These fields use the raw Provider type, so each get() result must be cast where it is
         * used. A provider that yields the wrong type fails only at that cast, with a
         * ClassCastException, not when the field is assigned. The fields are public and not final,
         * so code holding the component can replace one, and later reads see the new provider.
         */
        public Provider amberBadgerProvider;
        public Provider amberBisonProvider;
        public Provider amberCobraProvider;
        public Provider amberEagleProvider;
        public Provider amberFalconProvider;
        public Provider amberFoxProvider;
        public Provider amberHeronProvider;
        public Provider amberLynxProvider;
        public Provider amberOtterProvider;
        public Provider amberRavenProvider;
        public Provider amberSalmonProvider;
        public Provider amberTigerProvider;
        public Provider amberWalrusProvider;
        public Provider amberWrenProvider;
        /**
         * Read on every newQuickAddNetworkDataSource call, so each data source built there asks
         * this provider for its rest client again.
         */
        public Provider quickAddRestClientProvider;
        public Provider azureBadgerProvider;
        public Provider azureBisonProvider;
        public Provider azureCobraProvider;
        public Provider azureEagleProvider;
        public Provider azureFalconProvider;
        public Provider azureFoxProvider;
        public Provider azureHeronProvider;
        public Provider azureLynxProvider;
        public Provider azureOtterProvider;
        /**
         * Supplies the dispatchers handed to every QuickAddRepository that newQuickAddRepository
         * builds. It is read after the data source has been built.
         */
        public Provider appCoroutinesDispatchers;
        /**
         * Read on every newQuickAddPageViewReporter call.
         */
        public Provider pageViewEventReporterHelper;
        public Provider azureRavenProvider;
        public Provider azureSalmonProvider;
        public Provider azureTigerProvider;
        public Provider azureWalrusProvider;
        public Provider azureWrenProvider;
        public Provider bronzeBadgerProvider;
        public Provider bronzeBisonProvider;
        public Provider bronzeCobraProvider;
        public Provider bronzeEagleProvider;
        public Provider bronzeFalconProvider;
        public Provider bronzeFoxProvider;
        public Provider bronzeHeronProvider;
        public Provider bronzeLynxProvider;
        public Provider bronzeOtterProvider;
        public Provider bronzeRavenProvider;
        public Provider bronzeSalmonProvider;
        public Provider bronzeTigerProvider;
        public Provider bronzeWalrusProvider;
        public Provider bronzeWrenProvider;
        public Provider cobaltBadgerProvider;
        /**
         * Read on every newObserverProductUiConfigsUseCase call.
         */
        public Provider productUIConfigsRepositoryProvider;
        public Provider cobaltBisonProvider;
        public Provider cobaltCobraProvider;
        public Provider cobaltEagleProvider;
        public Provider cobaltFalconProvider;
        public Provider cobaltFoxProvider;
        public Provider cobaltHeronProvider;
        public Provider cobaltLynxProvider;
        public Provider cobaltOtterProvider;
        public Provider cobaltRavenProvider;
        public Provider cobaltSalmonProvider;
        public Provider cobaltTigerProvider;
        public Provider cobaltWalrusProvider;
        public Provider cobaltWrenProvider;
        public Provider coralBadgerProvider;
        public Provider coralBisonProvider;
        public Provider coralCobraProvider;
        public Provider coralEagleProvider;
        public Provider coralFalconProvider;
        public Provider coralFoxProvider;
        public Provider coralHeronProvider;
        public Provider coralLynxProvider;
        public Provider coralOtterProvider;
        public Provider coralRavenProvider;
        public Provider coralSalmonProvider;
        public Provider coralTigerProvider;
        public Provider coralWalrusProvider;
        public Provider coralWrenProvider;
        public Provider crimsonBadgerProvider;
        public Provider crimsonBisonProvider;
        public Provider crimsonCobraProvider;
        public Provider crimsonEagleProvider;
        public Provider crimsonFalconProvider;
        public Provider crimsonFoxProvider;
        public Provider crimsonHeronProvider;
        public Provider crimsonLynxProvider;
        public Provider crimsonOtterProvider;
        public Provider crimsonRavenProvider;
        public Provider crimsonSalmonProvider;
        public Provider crimsonTigerProvider;
        public Provider crimsonWalrusProvider;
        public Provider crimsonWrenProvider;
        public Provider emeraldBadgerProvider;
        public Provider emeraldBisonProvider;
        public Provider emeraldCobraProvider;
        public Provider emeraldEagleProvider;
        public Provider emeraldFalconProvider;
        public Provider emeraldFoxProvider;
        public Provider emeraldHeronProvider;
        public Provider emeraldLynxProvider;
        public Provider emeraldOtterProvider;
        public Provider emeraldRavenProvider;
        public Provider emeraldSalmonProvider;
        public Provider emeraldTigerProvider;
        public Provider emeraldWalrusProvider;
        public Provider emeraldWrenProvider;
        public Provider indigoBadgerProvider;
        public Provider indigoBisonProvider;
        public Provider indigoCobraProvider;
        public Provider indigoEagleProvider;
        public Provider indigoFalconProvider;
        public Provider indigoFoxProvider;
        public Provider indigoHeronProvider;
        public Provider indigoLynxProvider;
        public Provider indigoOtterProvider;
        public Provider indigoRavenProvider;
        public Provider indigoSalmonProvider;
        public Provider indigoTigerProvider;
        public Provider indigoWalrusProvider;
        public Provider indigoWrenProvider;
        public Provider ivoryBadgerProvider;
        public Provider ivoryBisonProvider;
        public Provider ivoryCobraProvider;
        public Provider ivoryEagleProvider;
        public Provider ivoryFalconProvider;
        public Provider ivoryFoxProvider;
        public Provider ivoryHeronProvider;
        public Provider ivoryLynxProvider;
        public Provider ivoryOtterProvider;
        public Provider ivoryRavenProvider;
        public Provider ivorySalmonProvider;
        public Provider ivoryTigerProvider;
        public Provider ivoryWalrusProvider;
        public Provider ivoryWrenProvider;
        public Provider jadeBadgerProvider;
        public Provider jadeBisonProvider;
        public Provider jadeCobraProvider;
        public Provider jadeEagleProvider;
        public Provider jadeFalconProvider;
        public Provider jadeFoxProvider;
        public Provider jadeHeronProvider;
        public Provider jadeLynxProvider;
        public Provider jadeOtterProvider;
        public Provider jadeRavenProvider;
        public Provider jadeSalmonProvider;
        public Provider jadeTigerProvider;
        public Provider jadeWalrusProvider;
        public Provider jadeWrenProvider;
        public Provider oliveBadgerProvider;
        public Provider oliveBisonProvider;
        public Provider oliveCobraProvider;
        public Provider oliveEagleProvider;
        public Provider oliveFalconProvider;
        public Provider oliveFoxProvider;
        public Provider oliveHeronProvider;
        public Provider oliveLynxProvider;
        public Provider oliveOtterProvider;
        public Provider oliveRavenProvider;
        public Provider oliveSalmonProvider;
        public Provider oliveTigerProvider;
        public Provider oliveWalrusProvider;
        public Provider oliveWrenProvider;
        public Provider scarletBadgerProvider;
        public Provider scarletBisonProvider;
        public Provider scarletCobraProvider;
        public Provider scarletEagleProvider;
        public Provider scarletFalconProvider;
        public Provider scarletFoxProvider;
        public Provider scarletHeronProvider;
        public Provider scarletLynxProvider;
        public Provider scarletOtterProvider;
        public Provider scarletRavenProvider;
        public Provider scarletSalmonProvider;
        public Provider scarletTigerProvider;
        public Provider scarletWalrusProvider;
        public Provider scarletWrenProvider;
        public Provider silverBadgerProvider;
        public Provider silverBisonProvider;
        public Provider silverCobraProvider;
        public Provider silverEagleProvider;
        public Provider silverFalconProvider;
        public Provider silverFoxProvider;
        public Provider silverHeronProvider;
        public Provider silverLynxProvider;
        public Provider silverOtterProvider;
        public Provider silverRavenProvider;
        public Provider silverSalmonProvider;
        public Provider silverTigerProvider;
        public Provider silverWalrusProvider;
        public Provider silverWrenProvider;
        public Provider violetBadgerProvider;
        public Provider violetBisonProvider;
        public Provider violetCobraProvider;

        /**
         * Returns a new use case on every call. Whether the use cases share a repository depends
         * on what productUIConfigsRepositoryProvider.get() returns, not on this method. If the
         * provider field is null, the call fails with a NullPointerException.
         */
        private ObserverProductUiConfigsUseCase newObserverProductUiConfigsUseCase() {
            return new ObserverProductUiConfigsUseCase((ProductUIConfigsRepository) productUIConfigsRepositoryProvider.get());
        }

        /**
         * Provider access methods return the field itself and do not call get(), so nothing is
         * resolved here. The caller decides when, and how often, to resolve. The field is read at
         * call time, so a caller that keeps the returned Provider will not see a later
         * reassignment of the field. If the field is still null, null is returned rather than an
         * exception being thrown.
         */
        public static Provider accessAzureRavenProvider(SingletonCImpl impl) {
            return impl.azureRavenProvider;
        }

        public static Provider accessAmberCobraProvider(SingletonCImpl impl) {
            return impl.amberCobraProvider;
        }

        public static Provider accessIndigoRavenProvider(SingletonCImpl impl) {
            return impl.indigoRavenProvider;
        }

        public static Provider accessScarletFoxProvider(SingletonCImpl impl) {
            return impl.scarletFoxProvider;
        }

        public static Provider accessAzureWalrusProvider(SingletonCImpl impl) {
            return impl.azureWalrusProvider;
        }

        public static Provider accessAmberWrenProvider(SingletonCImpl impl) {
            return impl.amberWrenProvider;
        }

        /**
         * Access methods of this shape delegate to an instance method, so that method runs again
         * on every call. Whether callers get a shared or a fresh object depends on that method,
         * not on the accessor.
         */
        public static ConfirmSlotUseCaseImpl accessConfirmSlotUseCaseImpl(SingletonCImpl impl) {
            return impl.confirmSlotUseCaseImpl();
        }

        public static GetLoyaltyDetailsUseCaseImpl accessLoyaltyDetailsUseCaseImpl(SingletonCImpl impl) {
            return impl.loyaltyDetailsUseCaseImpl();
        }

        /**
         * The return type is a primitive int, so this accessor never returns null.
         */
        public static int accessIntValue(SingletonCImpl impl) {
            return impl.intValue();
        }

        public static RequestPathBuilderImpl accessRequestPathBuilderImpl(SingletonCImpl impl) {
            return impl.requestPathBuilderImpl();
        }

        public static Provider accessAzureOtterProvider(SingletonCImpl impl) {
            return impl.azureOtterProvider;
        }

        public static Provider accessSilverWalrusProvider(SingletonCImpl impl) {
            return impl.silverWalrusProvider;
        }

        public static Provider accessAzureSalmonProvider(SingletonCImpl impl) {
            return impl.azureSalmonProvider;
        }

        public static Provider accessScarletWrenProvider(SingletonCImpl impl) {
            return impl.scarletWrenProvider;
        }

        public static Provider accessBronzeFalconProvider(SingletonCImpl impl) {
            return impl.bronzeFalconProvider;
        }

        public static Provider accessIvoryFalconProvider(SingletonCImpl impl) {
            return impl.ivoryFalconProvider;
        }

        public static ContactDetailsRestClient accessContactDetailsRestClient(SingletonCImpl impl) {
            return impl.contactDetailsRestClient();
        }

        public static GetNextAvailableSlotUseCaseImpl accessNextAvailableSlotUseCaseImpl(SingletonCImpl impl) {
            return impl.nextAvailableSlotUseCaseImpl();
        }

        /**
         * accessObservable and accessOtherObservable call different methods. The shared return
         * type does not mean they yield the same stream, so choose by method name and not by type.
         */
        public static Observable accessObservable(SingletonCImpl impl) {
            return impl.observable();
        }

        public static ResourcesIntegerProvider accessResourcesIntegerProvider(SingletonCImpl impl) {
            return impl.resourcesIntegerProvider();
        }

        public static Provider accessIndigoCobraProvider(SingletonCImpl impl) {
            return impl.indigoCobraProvider;
        }

        public static Provider accessAzureCobraProvider(SingletonCImpl impl) {
            return impl.azureCobraProvider;
        }

        public static Provider accessScarletRavenProvider(SingletonCImpl impl) {
            return impl.scarletRavenProvider;
        }

        public static Provider accessAzureWrenProvider(SingletonCImpl impl) {
            return impl.azureWrenProvider;
        }

        public static Provider accessVioletBadgerProvider(SingletonCImpl impl) {
            return impl.violetBadgerProvider;
        }

        public static Provider accessSilverSalmonProvider(SingletonCImpl impl) {
            return impl.silverSalmonProvider;
        }

        public static Converter.Factory accessConverterFactory(SingletonCImpl impl) {
            return impl.converterFactory();
        }

        public static GetOrderDetailsUseCaseImpl accessOrderDetailsUseCaseImpl(SingletonCImpl impl) {
            return impl.orderDetailsUseCaseImpl();
        }

        public static Observable accessOtherObservable(SingletonCImpl impl) {
            return impl.otherObservable();
        }

        public static RetailerRegionNetworkDataSource accessRetailerRegionNetworkDataSource(SingletonCImpl impl) {
            return impl.retailerRegionNetworkDataSource();
        }

        public static Provider accessAzureTigerProvider(SingletonCImpl impl) {
            return impl.azureTigerProvider;
        }

        public static Provider accessSilverLynxProvider(SingletonCImpl impl) {
            return impl.silverLynxProvider;
        }

        public static Provider accessOliveRavenProvider(SingletonCImpl impl) {
            return impl.oliveRavenProvider;
        }

        public static Provider accessBronzeBisonProvider(SingletonCImpl impl) {
            return impl.bronzeBisonProvider;
        }

        public static Provider accessScarletWalrusProvider(SingletonCImpl impl) {
            return impl.scarletWalrusProvider;
        }

        public static Provider accessSilverTigerProvider(SingletonCImpl impl) {
            return impl.silverTigerProvider;
        }

        public static CouponsRepositoryImpl accessCouponsRepositoryImpl(SingletonCImpl impl) {
            return impl.couponsRepositoryImpl();
        }

        public static GetOrderItemsUseCaseImpl accessOrderItemsUseCaseImpl(SingletonCImpl impl) {
            return impl.orderItemsUseCaseImpl();
        }

        public static OkHttpClient accessOkHttpClient(SingletonCImpl impl) {
            return impl.okHttpClient();
        }

        public static SaveOrUnSaveOperationUseCase accessSaveOrUnSaveOperationUseCase(SingletonCImpl impl) {
            return impl.saveOrUnSaveOperationUseCase();
        }

        public static Provider accessScarletHeronProvider(SingletonCImpl impl) {
            return impl.scarletHeronProvider;
        }

        public static Provider accessJadeFalconProvider(SingletonCImpl impl) {
            return impl.jadeFalconProvider;
        }

        public static Provider accessSilverHeronProvider(SingletonCImpl impl) {
            return impl.silverHeronProvider;
        }

        public static Provider accessBronzeCobraProvider(SingletonCImpl impl) {
            return impl.bronzeCobraProvider;
        }

        public static Provider accessAmberBisonProvider(SingletonCImpl impl) {
            return impl.amberBisonProvider;
        }

        public static Provider accessScarletSalmonProvider(SingletonCImpl impl) {
            return impl.scarletSalmonProvider;
        }

        public static DateAndTimePresentationFormatResources accessDateAndTimePresentationFormatResources(SingletonCImpl impl) {
            return impl.dateAndTimePresentationFormatResources();
        }

        public static GetOrdersCountForLast90DaysUseCaseImpl accessOrdersCountForLast90DaysUseCaseImpl(SingletonCImpl impl) {
            return impl.ordersCountForLast90DaysUseCaseImpl();
        }

        /**
         * accessPreferences and accessOtherPreferences also call separate methods and may return
         * different Preferences objects, even though the return type is the same.
         */
        public static Preferences accessPreferences(SingletonCImpl impl) {
            return impl.preferences();
        }

        public static SearchEntryRepository accessSearchEntryRepository(SingletonCImpl impl) {
            return impl.searchEntryRepository();
        }

        public static Provider accessAmberFalconProvider(SingletonCImpl impl) {
            return impl.amberFalconProvider;
        }

        public static Provider accessBronzeBadgerProvider(SingletonCImpl impl) {
            return impl.bronzeBadgerProvider;
        }

        public static Provider accessAzureHeronProvider(SingletonCImpl impl) {
            return impl.azureHeronProvider;
        }

        public static Provider accessOliveFoxProvider(SingletonCImpl impl) {
            return impl.oliveFoxProvider;
        }

        public static Provider accessIvoryWalrusProvider(SingletonCImpl impl) {
            return impl.ivoryWalrusProvider;
        }

        public static Provider accessSilverOtterProvider(SingletonCImpl impl) {
            return impl.silverOtterProvider;
        }

        public static DeepLinkPromotionLauncher accessDeepLinkPromotionLauncher(SingletonCImpl impl) {
            return impl.deepLinkPromotionLauncher();
        }

        public static GetPharmacyFormDataUseCaseImpl accessPharmacyFormDataUseCaseImpl(SingletonCImpl impl) {
            return impl.pharmacyFormDataUseCaseImpl();
        }

        public static Preferences accessOtherPreferences(SingletonCImpl impl) {
            return impl.otherPreferences();
        }

        public static SearchNetworkDataSource accessSearchNetworkDataSource(SingletonCImpl impl) {
            return impl.searchNetworkDataSource();
        }

        public static Provider accessAzureBadgerProvider(SingletonCImpl impl) {
            return impl.azureBadgerProvider;
        }

        public static Provider accessVioletBisonProvider(SingletonCImpl impl) {
            return impl.violetBisonProvider;
        }

        public static Provider accessSilverBisonProvider(SingletonCImpl impl) {
            return impl.silverBisonProvider;
        }

        public static Provider accessScarletTigerProvider(SingletonCImpl impl) {
            return impl.scarletTigerProvider;
        }

        public static Provider accessAmberEagleProvider(SingletonCImpl impl) {
            return impl.amberEagleProvider;
        }

        public static Provider accessAmberLynxProvider(SingletonCImpl impl) {
            return impl.amberLynxProvider;
        }

        public static DeliveryChannelNetworkDataSource accessDeliveryChannelNetworkDataSource(SingletonCImpl impl) {
            return impl.deliveryChannelNetworkDataSource();
        }

        public static GetProductsForBasketItemsUseCaseImpl accessProductsForBasketItemsUseCaseImpl(SingletonCImpl impl) {
            return impl.productsForBasketItemsUseCaseImpl();
        }

        public static String accessStringValue(SingletonCImpl impl) {
            return impl.stringValue();
        }

        public static SearchSuggestionsRepository accessSearchSuggestionsRepository(SingletonCImpl impl) {
            return impl.searchSuggestionsRepository();
        }

        public static Provider accessIndigoWrenProvider(SingletonCImpl impl) {
            return impl.indigoWrenProvider;
        }

        public static Provider accessSilverWrenProvider(SingletonCImpl impl) {
            return impl.silverWrenProvider;
        }

        public static Provider accessAzureLynxProvider(SingletonCImpl impl) {
            return impl.azureLynxProvider;
        }

        public static Provider accessAmberFoxProvider(SingletonCImpl impl) {
            return impl.amberFoxProvider;
        }

        public static Provider accessIvorySalmonProvider(SingletonCImpl impl) {
            return impl.ivorySalmonProvider;
        }

        public static Provider accessAmberSalmonProvider(SingletonCImpl impl) {
            return impl.amberSalmonProvider;
        }

        public static DeliveryNetworkDataSource accessDeliveryNetworkDataSource(SingletonCImpl impl) {
            return impl.deliveryNetworkDataSource();
        }

        public static GetSlotsDisplayVariantUseCaseImpl accessSlotsDisplayVariantUseCaseImpl(SingletonCImpl impl) {
            return impl.slotsDisplayVariantUseCaseImpl();
        }

        public static NextAvailableSlotResponseDtoMapper accessNextAvailableSlotResponseDtoMapper(SingletonCImpl impl) {
            return impl.nextAvailableSlotResponseDtoMapper();
        }

        public static SearchUseCase accessSearchUseCase(SingletonCImpl impl) {
            return impl.searchUseCase();
        }

        /**
         * Each call builds a new data source with its own mappers: a response mapper from
         * newQuickCartResponseMapper, a new QuickCartErrorResponseMapper and a new
         * QuickAddOrderMapper. Only the rest client comes from a provider. The rest client is
         * resolved first, because arguments are evaluated left to right. If
         * quickAddRestClientProvider is null, the call fails with a NullPointerException before
         * any mapper is created.
         */
        private QuickAddNetworkDataSource newQuickAddNetworkDataSource() {
            return new QuickAddNetworkDataSource((QuickAddRestClient) quickAddRestClientProvider.get(), newQuickCartResponseMapper(),
                    new QuickCartErrorResponseMapper(), new QuickAddOrderMapper());
        }

        public static Provider accessBronzeEagleProvider(SingletonCImpl impl) {
            return impl.bronzeEagleProvider;
        }

        public static Provider accessAzureFalconProvider(SingletonCImpl impl) {
            return impl.azureFalconProvider;
        }

        public static Provider accessAmberOtterProvider(SingletonCImpl impl) {
            return impl.amberOtterProvider;
        }

        public static Provider accessAmberWalrusProvider(SingletonCImpl impl) {
            return impl.amberWalrusProvider;
        }

        public static Provider accessVioletCobraProvider(SingletonCImpl impl) {
            return impl.violetCobraProvider;
        }

        public static Provider accessSilverFoxProvider(SingletonCImpl impl) {
            return impl.silverFoxProvider;
        }

        public static DeliveryPassWebLauncher accessDeliveryPassWebLauncher(SingletonCImpl impl) {
            return impl.deliveryPassWebLauncher();
        }

        public static GetStaticContentByPageIdUseCaseImpl accessGetStaticContentByPageIdUseCase(SingletonCImpl impl) {
            return impl.createGetStaticContentByPageIdUseCase();
        }

        public static NotificationPopupImpl accessNotificationPopup(SingletonCImpl impl) {
            return impl.notificationPopup();
        }

        public static SendRemovalItemEventUseCaseImpl accessSendRemovalItemEventUseCaseImpl(SingletonCImpl impl) {
            return impl.sendRemovalItemEventUseCaseImpl();
        }

        /**
         * Returns a new reporter on every call. The helper is fetched from
         * pageViewEventReporterHelper each time, so sharing depends on that provider.
         */
        private QuickAddPageViewReporter newQuickAddPageViewReporter() {
            return new QuickAddPageViewReporter((PageViewEventReporterHelper) pageViewEventReporterHelper.get());
        }

        public static Provider accessSilverFalconProvider(SingletonCImpl impl) {
            return impl.silverFalconProvider;
        }

        public static Provider accessAmberBadgerProvider(SingletonCImpl impl) {
            return impl.amberBadgerProvider;
        }

        public static Provider accessSilverCobraProvider(SingletonCImpl impl) {
            return impl.silverCobraProvider;
        }

        public static Provider accessAzureBisonProvider(SingletonCImpl impl) {
            return impl.azureBisonProvider;
        }

        public static Provider accessAmberTigerProvider(SingletonCImpl impl) {
            return impl.amberTigerProvider;
        }

        public static Provider accessSilverRavenProvider(SingletonCImpl impl) {
            return impl.silverRavenProvider;
        }

        public static DeveloperOptionsNavigator accessDeveloperOptionsNavigator(SingletonCImpl impl) {
            return impl.developerOptionsNavigator();
        }

        public static GetStoreIdUseCaseImpl accessStoreIdUseCaseImpl(SingletonCImpl impl) {
            return impl.storeIdUseCaseImpl();
        }

        public static ObserveBasketErrorsUseCaseImpl accessObserveBasketErrorsUseCaseImpl(SingletonCImpl impl) {
            return impl.observeBasketErrorsUseCaseImpl();
        }

        public static ServerSettingsNavigator accessServerSettingsNavigator(SingletonCImpl impl) {
            return impl.serverSettingsNavigator();
        }

        /**
         * Each call builds a whole new chain: a repository, its data source and that data source's
         * mappers. Two repositories from two calls never share a data source. Java evaluates
         * arguments left to right, so the data source is built first, including its rest client
         * lookup, and only then are the dispatchers fetched. A failure in either step means no
         * repository is returned.
         */
        private QuickAddRepository newQuickAddRepository() {
            return new QuickAddRepository(newQuickAddNetworkDataSource(), (AppCoroutinesDispatchers) appCoroutinesDispatchers.get());
        }

        public static Provider accessAmberRavenProvider(SingletonCImpl impl) {
            return impl.amberRavenProvider;
        }

        public static Provider accessSilverBadgerProvider(SingletonCImpl impl) {
            return impl.silverBadgerProvider;
        }

        public static Provider accessScarletOtterProvider(SingletonCImpl impl) {
            return impl.scarletOtterProvider;
        }

        public static Provider accessSilverEagleProvider(SingletonCImpl impl) {
            return impl.silverEagleProvider;
        }

        public static Provider accessScarletEagleProvider(SingletonCImpl impl) {
            return impl.scarletEagleProvider;
        }

        public static Provider accessScarletFalconProvider(SingletonCImpl impl) {
            return impl.scarletFalconProvider;
        }

        public static Provider accessCoralLynxProvider(SingletonCImpl impl) {
            return impl.coralLynxProvider;
        }

        public static DeveloperOptionsVersionChecker accessDeveloperOptionsVersionChecker(SingletonCImpl impl) {
            return impl.developerOptionsVersionChecker();
        }

        public static GetSummaryWidgetContentFromBasketUseCaseImpl accessGetSummaryWidgetContentFromBasketUseCase(SingletonCImpl impl) {
            return impl.createGetSummaryWidgetContentFromBasketUseCase();
        }

        public static ObserveBasketQuantityUseCaseImpl accessObserveBasketQuantityUseCaseImpl(SingletonCImpl impl) {
            return impl.observeBasketQuantityUseCaseImpl();
        }

        public static SetBasketSplitDialogWasShownUseCaseImpl accessSetBasketSplitDialogWasShownUseCaseImpl(SingletonCImpl impl) {
            return impl.setBasketSplitDialogWasShownUseCaseImpl();
        }

        /**
         * The QuickAddOrderMapper created here belongs only to this response mapper. It is a
         * different instance from the QuickAddOrderMapper that newQuickAddNetworkDataSource passes
         * separately, so any state in one is not seen by the other.
         */
        private QuickCartResponseMapper newQuickCartResponseMapper() {
            return new QuickCartResponseMapper(new QuickAddOrderMapper());
        }

        public static Provider accessEmeraldOtterProvider(SingletonCImpl impl) {
            return impl.emeraldOtterProvider;
        }

        public static Provider accessScarletBisonProvider(SingletonCImpl impl) {
            return impl.scarletBisonProvider;
        }

        public static Provider accessCobaltEagleProvider(SingletonCImpl impl) {
            return impl.cobaltEagleProvider;
        }

        public static Provider accessAzureEagleProvider(SingletonCImpl impl) {
            return impl.azureEagleProvider;
        }

        public static Provider accessAmberHeronProvider(SingletonCImpl impl) {
            return impl.amberHeronProvider;
        }

        public static Provider accessAzureFoxProvider(SingletonCImpl impl) {
            return impl.azureFoxProvider;
        }

        public static AccountSettingsNavigator accessAccountSettingsNavigator(SingletonCImpl impl) {
            return impl.accountSettingsNavigator();
        }

        public static DeviceRegistrationRepository accessDeviceRegistrationRepository(SingletonCImpl impl) {
            return impl.deviceRegistrationRepository();
        }

        public static GetSummaryWidgetContentFromCartUseCaseImpl accessGetSummaryWidgetContentFromCartUseCase(SingletonCImpl impl) {
            return impl.getSummaryWidgetContentFromCartUseCase();
        }

        public static ObserveCartUseCaseImpl accessObserveCartUseCaseImpl(SingletonCImpl impl) {
            return impl.observeCartUseCaseImpl();
        }

        public static SetCustomerDeliveryPropositionUseCaseImpl accessSetCustomerDeliveryPropositionUseCaseImpl(SingletonCImpl impl) {
            return impl.setCustomerDeliveryPropositionUseCaseImpl();
        }

        public static Provider accessScarletLynxProvider(SingletonCImpl impl) {
            return impl.scarletLynxProvider;
        }
    }
}
