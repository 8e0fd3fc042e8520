package com.renmero.mobile.android;
import com.renmero.mobile.android.analytics.CommonEventDataProviderImpl;
import com.renmero.mobile.android.common.RegionChangeHandlerImpl;
import com.renmero.mobile.android.common.datamodel.preferences.EncryptedPreferences;
import com.renmero.mobile.android.common.navigation.navigators.WalletNavigator;
import com.renmero.mobile.android.common.warnings.WarnerPresentationMapper;
import com.renmero.mobile.android.core.GetDeviceFontSizeUseCase;
import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore;
import com.renmero.mobile.android.core.device.domain.usecase.GetDeviceIdUseCase;
import com.renmero.mobile.android.core.featureflags.domain.usecase.getenabledfeatures.GetEnabledFeaturesUseCaseImpl;
import com.renmero.mobile.android.core.util.CrashlyticsUtil;
import com.renmero.mobile.android.core.util.epoxy.GridCalculator;
import com.renmero.mobile.android.feature.address.delivery.domain.usecase.GetDeliveryLocationsUseCaseImpl;
import com.renmero.mobile.android.feature.basket.data.mapper.CommonBasketMapperImpl;
import com.renmero.mobile.android.feature.basket.domain.usecase.CheckBasketMaxNumberItemsReachedUseCaseImpl;
import com.renmero.mobile.android.feature.basket.domain.usecase.GetCartUseCaseImpl;
import com.renmero.mobile.android.feature.basket.domain.usecase.GetCurrentContributionUseCaseImpl;
import com.renmero.mobile.android.feature.basket.domain.usecase.RefreshBasketUseCaseImpl;
import com.renmero.mobile.android.feature.basket.domain.usecase.RemoveMultipleProductsFromBasketUseCaseImpl;
import com.renmero.mobile.android.feature.checkout.confirmation.usecase.GetCheckoutDetailsFromBasketUseCaseImpl;
import com.renmero.mobile.android.feature.checkout.confirmation.usecase.GetCheckoutDetailsFromCartUseCaseImpl;
import com.renmero.mobile.android.feature.checkout.model.CheckoutRepository;
import com.renmero.mobile.android.feature.communicationsblock.serviceloader.RefreshCommunicationsBlockServiceLoader;
import com.renmero.mobile.android.feature.composablepage.data.database.dao.ComposablePageDao;
import com.renmero.mobile.android.feature.cow.domain.usecase.GetCheckoutSummaryUseCaseImpl;
import com.renmero.mobile.android.feature.deliverychannel.domain.usecase.GetDeliveryChannelUseCaseImpl;
import com.renmero.mobile.android.feature.login.domain.usecase.RefreshTokenUseCase;
import com.renmero.mobile.android.feature.order.domain.mapper.CheckedOutDeliveryDetailsMapperImpl;
import com.renmero.mobile.android.feature.pharmacyform.domain.usecase.RemovePharmacyProductFromBasketUseCaseImpl;
import com.renmero.mobile.android.feature.productdetails.ui.mapper.ReferencePriceUIMapperImpl;
import com.renmero.mobile.android.feature.regulars.common.data.RegularsRestClient;
import com.renmero.mobile.android.feature.settings.domain.usecase.GetFeaturesUseCase;
import com.renmero.mobile.android.feature.slot.domain.GetBookedSlotInfoTextUseCaseImpl;
import com.renmero.mobile.android.feature.slot.ui.mapper.MultiDaySlotsPresentationMapperImpL;
import com.renmero.mobile.android.feature.storeselector.domain.serviceloader.RefreshBasketManagerRefreshServiceLoader;
import com.renmero.mobile.android.feature.storeselector.domain.usecase.ChangeStoreUseCaseImpl;
import com.renmero.mobile.android.feature.storeselector.domain.usecase.RemoveStoreIdUseCase;
import com.renmero.mobile.android.feature.user.domain.usecase.RefreshAccountDetailsUseCase;
import com.renmero.mobile.android.feature.voucher.domain.usecase.RemoveVoucherUseCaseImpl;
import com.renmero.mobile.android.lib.advertisement.domain.usecase.GetAdvertisingBannersUseCase;
import com.renmero.mobile.android.lib.communicationsblock.analytics.CommunicationsBlockAnalytics;
import com.renmero.mobile.android.lib.communicationsblock.analytics.CommunicationsBlockAnalyticsMapper;
import com.renmero.mobile.android.lib.communicationsblock.data.CommunicationsBlockRepository;
import com.renmero.mobile.android.lib.communicationsblock.data.datasource.network.mapper.CommunicationsBlockDtoMapper;
import com.renmero.mobile.android.lib.communicationsblock.domain.usecase.ObserveCommunicationsBlockUseCase;
import com.renmero.mobile.android.lib.config.data.ConfigMapper;
import com.renmero.mobile.android.lib.config.data.cache.ConfigCacheDao;
import com.renmero.mobile.android.lib.product.ui.config.ProductUIConfigsObserverDelegate;
import com.renmero.mobile.android.lib.quickadd.domain.usecase.IsEligibleForQuickAddUseCase;
import com.renmero.mobile.android.lib.recipes.domain.usecase.ClearRecipeSearchHistoryUseCase;
import com.renmero.mobile.android.performance.FirebasePerformanceModule;
import com.renmero.mobile.android.service.analytics.AnalyticsManager;
import com.renmero.mobile.android.service.analytics.reporters.web.WebReporterServicesImpl;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import java.util.Map;

/**
 * The only member is the nested implementation. Both classes are final, so no subclass can
 * override how a binding is built.
 */
@DaggerGenerated
public final class DaggerShoppingApplication_HiltComponents_SingletonC {

    /**
     * Bindings are reached through raw Provider fields or through private factory methods. Each
     * public static access method takes the instance as an argument and dereferences it, so
     * passing null throws NullPointerException.
     */
    public static final class SingletonCImpl extends ShoppingApplication_HiltComponents.SingletonC {
        /**
         * These Provider fields are public and not final. Each one is null until it is assigned
         * and always holds whatever was last written to it. Provider is used as a raw type, so
         * get() returns Object and every use site must cast to the bound type.
         */
        public Provider bindingProvider1;
        public Provider bindingProvider2;
        public Provider bindingProvider3;
        public Provider bindingProvider4;
        public Provider bindingProvider5;
        public Provider bindingProvider6;
        public Provider bindingProvider7;
        public Provider bindingProvider8;
        public Provider bindingProvider9;
        public Provider bindingProvider10;
        public Provider bindingProvider11;
        public Provider bindingProvider12;
        public Provider bindingProvider13;
        public Provider bindingProvider14;
        public Provider bindingProvider15;
        public Provider bindingProvider16;
        public Provider bindingProvider17;
        public Provider bindingProvider18;
        public Provider bindingProvider19;
        public Provider bindingProvider20;
        public Provider bindingProvider21;
        public Provider bindingProvider22;
        public Provider bindingProvider23;
        public Provider bindingProvider24;
        public Provider bindingProvider25;
        public Provider bindingProvider26;
        public Provider bindingProvider27;
        public Provider bindingProvider28;
        public Provider bindingProvider29;
        public Provider bindingProvider30;
        public Provider bindingProvider31;
        public Provider bindingProvider32;
        public Provider bindingProvider33;
        public Provider bindingProvider34;
        public Provider bindingProvider35;
        public Provider bindingProvider36;
        public Provider bindingProvider37;
        public Provider bindingProvider38;
        public Provider bindingProvider39;
        public Provider bindingProvider40;
        public Provider bindingProvider41;
        public Provider bindingProvider42;
        public Provider bindingProvider43;
        public Provider bindingProvider44;
        public Provider bindingProvider45;
        public Provider bindingProvider46;
        public Provider bindingProvider47;
        public Provider bindingProvider48;
        public Provider bindingProvider49;
        public Provider bindingProvider50;
        public Provider bindingProvider51;
        public Provider bindingProvider52;
        public Provider bindingProvider53;
        public Provider bindingProvider54;
        public Provider bindingProvider55;
        public Provider bindingProvider56;
        public Provider bindingProvider57;
        public Provider bindingProvider58;
        public Provider bindingProvider59;
        public Provider bindingProvider60;
        public Provider bindingProvider61;
        public Provider bindingProvider62;
        public Provider bindingProvider63;
        public Provider bindingProvider64;
        public Provider bindingProvider65;
        public Provider bindingProvider66;
        public Provider bindingProvider67;
        public Provider bindingProvider68;
        public Provider bindingProvider69;
        public Provider bindingProvider70;
        public Provider bindingProvider71;
        public Provider bindingProvider72;
        public Provider bindingProvider73;
        public Provider bindingProvider74;
        public Provider bindingProvider75;
        public Provider bindingProvider76;
        public Provider bindingProvider77;
        public Provider bindingProvider78;
        public Provider bindingProvider79;
        public Provider bindingProvider80;
        public Provider bindingProvider81;
        public Provider bindingProvider82;
        public Provider bindingProvider83;
        public Provider bindingProvider84;
        public Provider bindingProvider85;
        public Provider bindingProvider86;
        public Provider bindingProvider87;
        public Provider bindingProvider88;
        public Provider bindingProvider89;
        public Provider bindingProvider90;
        public Provider bindingProvider91;
        public Provider bindingProvider92;
        public Provider bindingProvider93;
        public Provider bindingProvider94;
        public Provider bindingProvider95;
        public Provider bindingProvider96;
        public Provider bindingProvider97;
        public Provider bindingProvider98;
        public Provider bindingProvider99;
        public Provider bindingProvider100;
        public Provider bindingProvider101;
        public Provider bindingProvider102;
        public Provider bindingProvider103;
        public Provider bindingProvider104;
        public Provider bindingProvider105;
        public Provider bindingProvider106;
        public Provider bindingProvider107;
        public Provider bindingProvider108;
        public Provider bindingProvider109;
        public Provider bindingProvider110;
        public Provider bindingProvider111;
        public Provider bindingProvider112;
        public Provider bindingProvider113;
        public Provider bindingProvider114;
        public Provider bindingProvider115;
        public Provider bindingProvider116;
        public Provider bindingProvider117;
        public Provider bindingProvider118;
        public Provider bindingProvider119;
        public Provider bindingProvider120;
        public Provider bindingProvider121;
        public Provider bindingProvider122;
        public Provider bindingProvider123;
        public Provider bindingProvider124;
        public Provider bindingProvider125;
        public Provider bindingProvider126;
        public Provider bindingProvider127;
        public Provider bindingProvider128;
        public Provider bindingProvider129;
        public Provider bindingProvider130;
        public Provider bindingProvider131;
        public Provider bindingProvider132;
        public Provider bindingProvider133;
        public Provider bindingProvider134;
        public Provider bindingProvider135;
        public Provider bindingProvider136;
        public Provider bindingProvider137;
        public Provider bindingProvider138;
        public Provider bindingProvider139;
        public Provider bindingProvider140;
        public Provider bindingProvider141;
        public Provider bindingProvider142;
        public Provider bindingProvider143;
        public Provider bindingProvider144;
        public Provider bindingProvider145;
        public Provider bindingProvider146;
        public Provider bindingProvider147;
        public Provider bindingProvider148;
        public Provider bindingProvider149;
        public Provider bindingProvider150;
        public Provider bindingProvider151;
        public Provider bindingProvider152;
        public Provider bindingProvider153;
        public Provider bindingProvider154;
        public Provider bindingProvider155;
        public Provider bindingProvider156;
        public Provider bindingProvider157;
        public Provider bindingProvider158;
        public Provider bindingProvider159;
        public Provider bindingProvider160;
        public Provider bindingProvider161;
        public Provider bindingProvider162;
        public Provider bindingProvider163;
        public Provider bindingProvider164;
        public Provider bindingProvider165;
        public Provider bindingProvider166;
        /**
         * The bindingProvider numbers are not interrupted by the named providers placed among
         * them. The suffix counts only the numbered fields, not positions in the field list.
         */
        public Provider crashlyticsUtilProvider;
        public Provider bindingProvider167;
        public Provider bindingProvider168;
        public Provider bindingProvider169;
        public Provider bindingProvider170;
        public Provider bindingProvider171;
        public Provider bindingProvider172;
        public Provider bindingProvider173;
        public Provider bindingProvider174;
        public Provider bindingProvider175;
        public Provider bindingProvider176;
        public Provider bindingProvider177;
        public Provider bindingProvider178;
        public Provider bindingProvider179;
        public Provider preferenceStoreProvider;
        public Provider analyticsManagerProvider;
        public Provider bindingProvider180;
        public Provider bindingProvider181;
        public Provider bindingProvider182;
        public Provider bindingProvider183;
        public Provider bindingProvider184;
        public Provider communicationsBlockRepositoryProvider;
        public Provider bindingProvider185;
        public Provider bindingProvider186;
        /**
         * This is the only final field. It must be assigned exactly once during construction, so
         * its accessor returns the same reference for the whole life of the component.
         */
        public final FirebasePerformanceModule firebasePerformanceModule;

        // Static accessors exposing the component's bindings and factory methods.
        public static WalletNavigator accessWalletNavigator(SingletonCImpl impl) {
            // An accessor reads its target when it is called, not when the component is built.
            // Accessors that return a Provider field hand back the Provider itself. Nothing is
            // created until the caller calls get(), and that call fails if the field was still
            // null.
            return impl.walletNavigator();
        }

        /**
         * Each call builds a new delegate. Nothing here keeps the result, so two callers never
         * share an instance and any state it holds lasts only as long as the caller keeps it.
         */
        private ProductUIConfigsObserverDelegate productUiConfigsObserverDelegate() {
            return new ProductUIConfigsObserverDelegate(productUiConfigsObserverDependency());
        }

        public static Provider accessBindingProvider135(SingletonCImpl impl) {
            return impl.bindingProvider135;
        }

        public static Provider accessBindingProvider17(SingletonCImpl impl) {
            return impl.bindingProvider17;
        }

        public static Provider accessBindingProvider173(SingletonCImpl impl) {
            return impl.bindingProvider173;
        }

        public static Provider accessBindingProvider3(SingletonCImpl impl) {
            return impl.bindingProvider3;
        }

        public static Provider accessBindingProvider156(SingletonCImpl impl) {
            return impl.bindingProvider156;
        }

        public static Provider accessBindingProvider26(SingletonCImpl impl) {
            return impl.bindingProvider26;
        }

        public static ChangeStoreUseCaseImpl accessChangeStoreUseCase(SingletonCImpl impl) {
            return impl.changeStoreUseCase();
        }

        public static GetBookedSlotInfoTextUseCaseImpl accessGetBookedSlotInfoTextUseCase(SingletonCImpl impl) {
            return impl.getBookedSlotInfoTextUseCase();
        }

        /**
         * The four Map accessors have the same raw return type. The GridCalculator and
         * EncryptedPreferences groups below also share their types. The compiler cannot catch a
         * call to the wrong ordinal, because only the method name tells them apart.
         */
        public static Map accessFirstBindingMap(SingletonCImpl impl) {
            return impl.firstBindingMap();
        }

        public static ReferencePriceUIMapperImpl accessReferencePriceUiMapper(SingletonCImpl impl) {
            return impl.referencePriceUiMapper();
        }

        public static WarnerPresentationMapper accessWarnerPresentationMapper(SingletonCImpl impl) {
            return impl.warnerPresentationMapper();
        }

        public static Provider accessBindingProvider7(SingletonCImpl impl) {
            return impl.bindingProvider7;
        }

        public static Provider accessBindingProvider19(SingletonCImpl impl) {
            return impl.bindingProvider19;
        }

        public static Provider accessBindingProvider25(SingletonCImpl impl) {
            return impl.bindingProvider25;
        }

        public static Provider accessBindingProvider18(SingletonCImpl impl) {
            return impl.bindingProvider18;
        }

        public static Provider accessBindingProvider145(SingletonCImpl impl) {
            return impl.bindingProvider145;
        }

        public static Provider accessBindingProvider161(SingletonCImpl impl) {
            return impl.bindingProvider161;
        }

        public static CheckBasketMaxNumberItemsReachedUseCaseImpl accessCheckBasketMaxNumberItemsReachedUseCase(SingletonCImpl impl) {
            return impl.checkBasketMaxNumberItemsReachedUseCase();
        }

        public static GetCartUseCaseImpl accessGetCartUseCase(SingletonCImpl impl) {
            return impl.getCartUseCase();
        }

        public static Map accessSecondBindingMap(SingletonCImpl impl) {
            return impl.secondBindingMap();
        }

        public static RefreshAccountDetailsUseCase accessRefreshAccountDetailsUseCase(SingletonCImpl impl) {
            return impl.refreshAccountDetailsUseCase();
        }

        public static WebReporterServicesImpl accessWebReporterServices(SingletonCImpl impl) {
            return impl.webReporterServices();
        }

        public static Provider accessBindingProvider181(SingletonCImpl impl) {
            return impl.bindingProvider181;
        }

        public static Provider accessBindingProvider23(SingletonCImpl impl) {
            return impl.bindingProvider23;
        }

        public static Provider accessBindingProvider40(SingletonCImpl impl) {
            return impl.bindingProvider40;
        }

        public static Provider accessBindingProvider169(SingletonCImpl impl) {
            return impl.bindingProvider169;
        }

        public static Provider accessBindingProvider158(SingletonCImpl impl) {
            return impl.bindingProvider158;
        }

        public static Provider accessBindingProvider14(SingletonCImpl impl) {
            return impl.bindingProvider14;
        }

        public static CheckedOutDeliveryDetailsMapperImpl accessCheckedOutDeliveryDetailsMapper(SingletonCImpl impl) {
            return impl.checkedOutDeliveryDetailsMapper();
        }

        public static GetCheckoutDetailsFromBasketUseCaseImpl accessGetCheckoutDetailsFromBasketUseCase(SingletonCImpl impl) {
            return impl.getCheckoutDetailsFromBasketUseCase();
        }

        public static Map accessThirdBindingMap(SingletonCImpl impl) {
            return impl.thirdBindingMap();
        }

        public static RefreshBasketManagerRefreshServiceLoader accessRefreshBasketManagerRefreshServiceLoader(SingletonCImpl impl) {
            return impl.refreshBasketManagerRefreshServiceLoader();
        }

        public static Provider accessBindingProvider166(SingletonCImpl impl) {
            return impl.bindingProvider166;
        }

        public static Provider accessBindingProvider170(SingletonCImpl impl) {
            return impl.bindingProvider170;
        }

        public static Provider accessAnalyticsManagerProvider(SingletonCImpl impl) {
            // This returns the same analyticsManagerProvider field that
            // communicationsBlockAnalytics() reads. Outside callers and this class therefore go
            // through one binding.
            return impl.analyticsManagerProvider;
        }

        public static Provider accessBindingProvider10(SingletonCImpl impl) {
            return impl.bindingProvider10;
        }

        public static Provider accessBindingProvider186(SingletonCImpl impl) {
            return impl.bindingProvider186;
        }

        public static Provider accessBindingProvider168(SingletonCImpl impl) {
            return impl.bindingProvider168;
        }

        public static CheckoutRepository accessCheckoutRepository(SingletonCImpl impl) {
            return impl.checkoutRepository();
        }

        public static GetCheckoutDetailsFromCartUseCaseImpl accessGetCheckoutDetailsFromCartUseCase(SingletonCImpl impl) {
            return impl.getCheckoutDetailsFromCartUseCase();
        }

        public static Map accessFourthBindingMap(SingletonCImpl impl) {
            return impl.fourthBindingMap();
        }

        public static RefreshBasketUseCaseImpl accessRefreshBasketUseCase(SingletonCImpl impl) {
            return impl.refreshBasketUseCase();
        }

        public static Provider accessBindingProvider185(SingletonCImpl impl) {
            return impl.bindingProvider185;
        }

        public static Provider accessBindingProvider82(SingletonCImpl impl) {
            return impl.bindingProvider82;
        }

        public static Provider accessBindingProvider172(SingletonCImpl impl) {
            return impl.bindingProvider172;
        }

        public static Provider accessBindingProvider177(SingletonCImpl impl) {
            return impl.bindingProvider177;
        }

        public static Provider accessBindingProvider93(SingletonCImpl impl) {
            return impl.bindingProvider93;
        }

        public static Provider accessBindingProvider22(SingletonCImpl impl) {
            return impl.bindingProvider22;
        }

        public static ClearRecipeSearchHistoryUseCase accessClearRecipeSearchHistoryUseCase(SingletonCImpl impl) {
            return impl.clearRecipeSearchHistoryUseCase();
        }

        public static GetCheckoutSummaryUseCaseImpl accessGetCheckoutSummaryUseCase(SingletonCImpl impl) {
            return impl.getCheckoutSummaryUseCase();
        }

        public static MultiDaySlotsPresentationMapperImpL accessMultiDaySlotsPresentationMapper(SingletonCImpl impl) {
            return impl.multiDaySlotsPresentationMapper();
        }

        public static RefreshCommunicationsBlockServiceLoader accessRefreshCommunicationsBlockServiceLoader(SingletonCImpl impl) {
            return impl.refreshCommunicationsBlockServiceLoader();
        }

        private IsEligibleForQuickAddUseCase isEligibleForQuickAddUseCase() {
            // A new use case is built on every call. The cast is checked only at run time. If
            // preferenceStoreProvider yields something other than a PreferenceStore, this line
            // throws ClassCastException when called, not when the field is set.
            return new IsEligibleForQuickAddUseCase(quickAddEligibilityDependency(), (PreferenceStore) preferenceStoreProvider.get());
        }

        public static Provider accessBindingProvider182(SingletonCImpl impl) {
            return impl.bindingProvider182;
        }

        public static Provider accessBindingProvider64(SingletonCImpl impl) {
            return impl.bindingProvider64;
        }

        public static Provider accessBindingProvider62(SingletonCImpl impl) {
            return impl.bindingProvider62;
        }

        public static Provider accessBindingProvider21(SingletonCImpl impl) {
            return impl.bindingProvider21;
        }

        public static Provider accessBindingProvider103(SingletonCImpl impl) {
            return impl.bindingProvider103;
        }

        public static Provider accessBindingProvider11(SingletonCImpl impl) {
            return impl.bindingProvider11;
        }

        public static CommonBasketMapperImpl accessCommonBasketMapper(SingletonCImpl impl) {
            return impl.commonBasketMapper();
        }

        public static GetCurrentContributionUseCaseImpl accessGetCurrentContributionUseCase(SingletonCImpl impl) {
            return impl.getCurrentContributionUseCase();
        }

        public static EncryptedPreferences accessFirstEncryptedPreferences(SingletonCImpl impl) {
            return impl.firstEncryptedPreferences();
        }

        public static RefreshTokenUseCase accessRefreshTokenUseCase(SingletonCImpl impl) {
            return impl.refreshTokenUseCase();
        }

        private CommunicationsBlockAnalytics communicationsBlockAnalytics() {
            // Java evaluates constructor arguments left to right.
            // observeCommunicationsBlockUseCase() and its repository lookup run before
            // analyticsManagerProvider and crashlyticsUtilProvider are read. If that lookup
            // throws, the later providers are never touched. The mapper is always a fresh
            // CommunicationsBlockAnalyticsMapper built here, not taken from any provider.
            return new CommunicationsBlockAnalytics(observeCommunicationsBlockUseCase(), new CommunicationsBlockAnalyticsMapper(),
                    (AnalyticsManager) analyticsManagerProvider.get(), communicationsBlockAnalyticsDependency(),
                    (CrashlyticsUtil) crashlyticsUtilProvider.get());
        }

        public static Provider accessBindingProvider159(SingletonCImpl impl) {
            return impl.bindingProvider159;
        }

        public static Provider accessBindingProvider2(SingletonCImpl impl) {
            return impl.bindingProvider2;
        }

        public static Provider accessBindingProvider178(SingletonCImpl impl) {
            return impl.bindingProvider178;
        }

        public static Provider accessBindingProvider171(SingletonCImpl impl) {
            return impl.bindingProvider171;
        }

        public static Provider accessBindingProvider28(SingletonCImpl impl) {
            return impl.bindingProvider28;
        }

        public static Provider accessBindingProvider164(SingletonCImpl impl) {
            return impl.bindingProvider164;
        }

        public static CommonEventDataProviderImpl accessCommonEventDataProvider(SingletonCImpl impl) {
            return impl.commonEventDataProvider();
        }

        public static GetDeliveryChannelUseCaseImpl accessGetDeliveryChannelUseCase(SingletonCImpl impl) {
            return impl.getDeliveryChannelUseCase();
        }

        public static EncryptedPreferences accessSecondEncryptedPreferences(SingletonCImpl impl) {
            return impl.secondEncryptedPreferences();
        }

        public static RegionChangeHandlerImpl accessRegionChangeHandler(SingletonCImpl impl) {
            return impl.regionChangeHandler();
        }

        private GetAdvertisingBannersUseCase getAdvertisingBannersUseCase() {
            // A new instance is built on every call. Its only input is whatever
            // advertisingBannersDependency() returns at that moment.
            return new GetAdvertisingBannersUseCase(advertisingBannersDependency());
        }

        public static Provider accessBindingProvider179(SingletonCImpl impl) {
            return impl.bindingProvider179;
        }

        public static Provider accessBindingProvider6(SingletonCImpl impl) {
            return impl.bindingProvider6;
        }

        public static Provider accessBindingProvider184(SingletonCImpl impl) {
            return impl.bindingProvider184;
        }

        public static Provider accessBindingProvider183(SingletonCImpl impl) {
            return impl.bindingProvider183;
        }

        public static Provider accessBindingProvider42(SingletonCImpl impl) {
            return impl.bindingProvider42;
        }

        public static Provider accessBindingProvider127(SingletonCImpl impl) {
            return impl.bindingProvider127;
        }

        public static CommunicationsBlockAnalytics accessCommunicationsBlockAnalytics(SingletonCImpl impl) {
            return impl.communicationsBlockAnalytics();
        }

        public static GetDeliveryLocationsUseCaseImpl accessGetDeliveryLocationsUseCase(SingletonCImpl impl) {
            return impl.getDeliveryLocationsUseCase();
        }

        public static GridCalculator accessFirstGridCalculator(SingletonCImpl impl) {
            return impl.firstGridCalculator();
        }

        public static RegularsRestClient accessRegularsRestClient(SingletonCImpl impl) {
            return impl.regularsRestClient();
        }

        public static Provider accessBindingProvider163(SingletonCImpl impl) {
            return impl.bindingProvider163;
        }

        public static FirebasePerformanceModule accessFirebasePerformanceModule(SingletonCImpl impl) {
            // Unlike the other typed accessors, this one returns a field directly instead of
            // calling a factory method. Every call with the same instance yields the same object.
            return impl.firebasePerformanceModule;
        }

        public static Provider accessBindingProvider180(SingletonCImpl impl) {
            return impl.bindingProvider180;
        }

        public static Provider accessBindingProvider13(SingletonCImpl impl) {
            return impl.bindingProvider13;
        }

        public static Provider accessBindingProvider157(SingletonCImpl impl) {
            return impl.bindingProvider157;
        }

        public static Provider accessBindingProvider1(SingletonCImpl impl) {
            return impl.bindingProvider1;
        }

        public static CommunicationsBlockDtoMapper accessCommunicationsBlockDtoMapper(SingletonCImpl impl) {
            return impl.communicationsBlockDtoMapper();
        }

        public static GetDeviceFontSizeUseCase accessGetDeviceFontSizeUseCase(SingletonCImpl impl) {
            return impl.getDeviceFontSizeUseCase();
        }

        public static GridCalculator accessSecondGridCalculator(SingletonCImpl impl) {
            return impl.secondGridCalculator();
        }

        public static RemoveMultipleProductsFromBasketUseCaseImpl accessRemoveMultipleProductsFromBasketUseCase(SingletonCImpl impl) {
            return impl.removeMultipleProductsFromBasketUseCase();
        }

        public static Provider accessBindingProvider55(SingletonCImpl impl) {
            return impl.bindingProvider55;
        }

        public static Provider accessBindingProvider175(SingletonCImpl impl) {
            return impl.bindingProvider175;
        }

        public static Provider accessBindingProvider16(SingletonCImpl impl) {
            return impl.bindingProvider16;
        }

        public static Provider accessBindingProvider162(SingletonCImpl impl) {
            return impl.bindingProvider162;
        }

        public static Provider accessBindingProvider24(SingletonCImpl impl) {
            return impl.bindingProvider24;
        }

        public static Provider accessBindingProvider5(SingletonCImpl impl) {
            return impl.bindingProvider5;
        }

        public static ComposablePageDao accessComposablePageDao(SingletonCImpl impl) {
            return impl.composablePageDao();
        }

        public static GetDeviceIdUseCase accessGetDeviceIdUseCase(SingletonCImpl impl) {
            return impl.getDeviceIdUseCase();
        }

        public static GridCalculator accessThirdGridCalculator(SingletonCImpl impl) {
            return impl.thirdGridCalculator();
        }

        public static RemovePharmacyProductFromBasketUseCaseImpl accessRemovePharmacyProductFromBasketUseCase(SingletonCImpl impl) {
            return impl.removePharmacyProductFromBasketUseCase();
        }

        public static Provider accessBindingProvider12(SingletonCImpl impl) {
            return impl.bindingProvider12;
        }

        public static Provider accessBindingProvider50(SingletonCImpl impl) {
            return impl.bindingProvider50;
        }

        public static Provider accessBindingProvider15(SingletonCImpl impl) {
            return impl.bindingProvider15;
        }

        public static Provider accessBindingProvider34(SingletonCImpl impl) {
            return impl.bindingProvider34;
        }

        public static Provider accessBindingProvider20(SingletonCImpl impl) {
            return impl.bindingProvider20;
        }

        public static Provider accessBindingProvider167(SingletonCImpl impl) {
            return impl.bindingProvider167;
        }

        public static ConfigCacheDao accessConfigCacheDao(SingletonCImpl impl) {
            return impl.configCacheDao();
        }

        public static GetEnabledFeaturesUseCaseImpl accessGetEnabledFeaturesUseCase(SingletonCImpl impl) {
            return impl.getEnabledFeaturesUseCase();
        }

        public static GridCalculator accessFourthGridCalculator(SingletonCImpl impl) {
            return impl.fourthGridCalculator();
        }

        public static RemoveStoreIdUseCase accessRemoveStoreIdUseCase(SingletonCImpl impl) {
            return impl.removeStoreIdUseCase();
        }

        private ObserveCommunicationsBlockUseCase observeCommunicationsBlockUseCase() {
            // Every call builds a new use case and calls
            // communicationsBlockRepositoryProvider.get() again. Whether the repository is shared
            // between calls depends on how that provider is bound, not on this method. Its two
            // other arguments are also re-evaluated each time, in the order written, after the
            // repository.
            return new ObserveCommunicationsBlockUseCase((CommunicationsBlockRepository) communicationsBlockRepositoryProvider.get(),
                    communicationsBlockDependency(), communicationsBlockObservable());
        }

        public static Provider accessBindingProvider176(SingletonCImpl impl) {
            return impl.bindingProvider176;
        }

        public static Provider accessBindingProvider8(SingletonCImpl impl) {
            return impl.bindingProvider8;
        }

        public static Provider accessBindingProvider4(SingletonCImpl impl) {
            return impl.bindingProvider4;
        }

        public static Provider accessBindingProvider174(SingletonCImpl impl) {
            return impl.bindingProvider174;
        }

        public static Provider accessBindingProvider165(SingletonCImpl impl) {
            return impl.bindingProvider165;
        }

        public static Provider accessBindingProvider9(SingletonCImpl impl) {
            return impl.bindingProvider9;
        }

        public static ConfigMapper accessConfigMapper(SingletonCImpl impl) {
            return impl.configMapper();
        }

        public static GetFeaturesUseCase accessGetFeaturesUseCase(SingletonCImpl impl) {
            return impl.getFeaturesUseCase();
        }

        public static GridCalculator accessFifthGridCalculator(SingletonCImpl impl) {
            return impl.fifthGridCalculator();
        }

        public static RemoveVoucherUseCaseImpl accessRemoveVoucherUseCase(SingletonCImpl impl) {
            return impl.removeVoucherUseCase();
        }
    }
}
