package com.renmero.mobile.android;
import com.renmero.mobile.android.analytics.reporters.facebook.FacebookAnalyticsReporter;
import com.renmero.mobile.android.common.navigation.navigators.HomeNavigator;
import com.renmero.mobile.android.common.navigation.navigators.OrdersNavigator;
import com.renmero.mobile.android.common.pharmacybadge.PharmacyBadgeActionImpl;
import com.renmero.mobile.android.common.warnings.AndroidCutoffSchedulerFactory;
import com.renmero.mobile.android.core.common.datamodel.PercentPresentationFormatter;
import com.renmero.mobile.android.core.common.mapper.HexadecimalColorMapper;
import com.renmero.mobile.android.core.common.navigation.ShoppingNavigator;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCaseImpl;
import com.renmero.mobile.android.core.featureflags.domain.usecase.loyalty.IsLoyaltyEarningsEnabledUseCaseImpl;
import com.renmero.mobile.android.core.featureflags.domain.usecase.syncfeatureswithserver.IsFeatureFlagsSyncCompletedUseCaseImpl;
import com.renmero.mobile.android.data.ExperimentRepository;
import com.renmero.mobile.android.feature.address.billing.usecase.AddBillingAddressUseCaseImpl;
import com.renmero.mobile.android.feature.address.book.data.datasource.network.AddressBookNetworkDataSource;
import com.renmero.mobile.android.feature.appupdates.checker.OptionalVersionChecker;
import com.renmero.mobile.android.feature.authentication.sso.AuthenticationLauncherImpl;
import com.renmero.mobile.android.feature.basket.data.DraftBasketRepositoryFactory;
import com.renmero.mobile.android.feature.basket.data.datasource.network.ActiveBasketDataSource;
import com.renmero.mobile.android.feature.basket.data.datasource.network.ActiveCartDataSource;
import com.renmero.mobile.android.feature.basket.domain.usecase.EmptyCartUseCaseImpl;
import com.renmero.mobile.android.feature.contactdetails.credentials.data.mapper.SsoChangeCredentialsDtoMapper;
import com.renmero.mobile.android.feature.contactdetails.data.datasource.network.ExternalContactManagementUrlRestClient;
import com.renmero.mobile.android.feature.home.data.datasource.network.HomeNetworkDataSource;
import com.renmero.mobile.android.feature.instantshop.data.datasource.network.InstantShopNetworkDataSource;
import com.renmero.mobile.android.feature.order.navigator.EditOrderDialogLauncherImpl;
import com.renmero.mobile.android.feature.order.navigator.OrderDetailsToProductDetailsLauncherImpl;
import com.renmero.mobile.android.feature.order.ui.mapper.OrderItemsPresentationMapperImpl;
import com.renmero.mobile.android.feature.payments.data.PaymentsDataSource;
import com.renmero.mobile.android.feature.pharmacyform.domain.usecase.IsEligibleForPharmacyFormUseCaseImpl;
import com.renmero.mobile.android.feature.recipes.domain.repositories.ShopForIngredientsRepository;
import com.renmero.mobile.android.feature.shopinshop.data.datasource.network.ShopInShopNetworkDataSource;
import com.renmero.mobile.android.feature.shopinshop.navigation.ShopInShopNavigator;
import com.renmero.mobile.android.feature.shoppinglists.data.datasource.network.ShoppingListsNetworkDataSource;
import com.renmero.mobile.android.feature.shoppinglists.navigation.ShoppingListToProductDetailNavigator;
import com.renmero.mobile.android.feature.shoppinglists.usecase.DynamicListUpdateFlowUseCaseImpl;
import com.renmero.mobile.android.feature.slot.data.dto.mapper.AvailabilitySlotDtoMapper;
import com.renmero.mobile.android.feature.slot.data.dto.mapper.SlotPreBookedDtoMapper;
import com.renmero.mobile.android.feature.slot.domain.ExtendSlotUseCaseImpl;
import com.renmero.mobile.android.feature.slot.ui.mapper.OnDemandSlotsPresentationMapperImpl;
import com.renmero.mobile.android.feature.staticcontent.data.StaticContentRepository;
import com.renmero.mobile.android.feature.staticcontent.domain.usecase.GetStaticContentByPageIdUseCaseImpl;
import com.renmero.mobile.android.feature.voucher.domain.usecase.AddVoucherUseCaseImpl;
import com.renmero.mobile.android.feature.wallet.network.PaymentProviderRepository;
import com.renmero.mobile.android.lib.advertisement.domain.AdvertisingBannerRepository;
import com.renmero.mobile.android.lib.appsflyer.lib.appsflyer.AppsFlyerLoggerImpl;
import com.renmero.mobile.android.lib.browse.data.datasource.network.mapper.shopinshop.ShopInShopPageMapper;
import com.renmero.mobile.android.lib.checkout.model.data.network.ICheckoutRepository;
import com.renmero.mobile.android.lib.communicationsblock.domain.usecase.ObserveCommunicationsBlockUseCase;
import com.renmero.mobile.android.lib.favorites.domain.usecase.DynamicFavoriteUpdateFlowUseCase;
import com.renmero.mobile.android.lib.product.ui.IAlternativesViewModelDelegate;
import com.renmero.mobile.android.lib.quickadd.domain.usecase.IsEligibleForQuickAddUseCase;
import com.renmero.mobile.android.lib.webservices.rest.errorhandler.ErrorHandlingCallAdapterFactory;
import com.renmero.mobile.android.service.analytics.OldPageEventReporter;
import com.renmero.mobile.android.service.analytics.database.dao.EventDao;
import com.renmero.mobile.android.service.analytics.events.AnalyticsProductItemMapper;
import com.renmero.mobile.android.service.push.internal.pushservice.PushServiceModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import java.util.Set;

/**
 * This outer class is final and holds nothing but the nested SingletonCImpl, so it serves only as
 * the enclosing name for that implementation.
 */
@DaggerGenerated
public final class DaggerShoppingApplication_HiltComponents_SingletonC {
    /**
     * This is the concrete singleton-scope component. Other classes reach its bindings through
     * public static methods that take the instance as an argument, so callers need a
     * SingletonCImpl reference in hand. The getBindingProvider methods return Provider fields, and
     * the call methods return objects built by instance methods.
     */
    public static final class SingletonCImpl extends ShoppingApplication_HiltComponents.SingletonC {
        /**
         * Every field uses the raw dagger.internal.Provider type, so get() returns Object and each
         * consumer must cast to the bound type. A wrong cast fails only at run time. The fields
         * are neither final nor initialised where they are declared, so each stays null until
         * assigned. An accessor that runs before that hands the null on, and the failure shows up
         * later at the caller's get().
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
        /**
         * This sits between bindingProvider38 and bindingProvider39 and carries a descriptive name
         * rather than a number. getGetStaticContentByPageIdUseCaseImpl reads it and casts its
         * value to StaticContentRepository, so it must supply an object of that type.
         */
        public Provider searchEntryRepositoryProvider;
        /**
         * The numbering resumes at 39 after searchEntryRepositoryProvider, so the numbers are
         * field labels, not positions or counts. Renaming or renumbering a field also means
         * changing every accessor and every outside reference that names it.
         */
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
        public Provider bindingProvider180;
        public Provider bindingProvider181;
        public Provider bindingProvider182;
        public Provider bindingProvider183;
        public Provider bindingProvider184;
        public Provider bindingProvider185;
        public Provider bindingProvider186;
        public Provider bindingProvider187;
        public Provider bindingProvider188;
        /**
         * The two module fields are final with no initialiser, so Java requires every constructor
         * to assign each of them exactly once. They are the only state in this class that cannot
         * change after construction.
         */
        public final ApplicationContextModule contextModule;
        public final PushServiceModule pushServiceModule;

        // Static accessors exposing this component's providers and bindings to other classes.
        public static Provider getBindingProvider15(SingletonCImpl impl) {
            // Each getBindingProvider accessor reads the field at call time rather than caching
            // it, so a caller sees whatever Provider the field holds at that moment. The
            // dependency itself is produced only when the caller invokes get() on the returned
            // Provider. The fields are public as well, so these accessors are not the only route
            // to them.
            return impl.bindingProvider15;
        }

        /**
         * The accessors are grouped in a repeating rotation of provider getters and call methods,
         * not sorted by number or name. Find one by searching for its name, and keep the
         * getBindingProviderN suffix equal to the field it returns.
         */
        public static Provider getBindingProvider34(SingletonCImpl impl) {
            return impl.bindingProvider34;
        }

        public static Provider getBindingProvider72(SingletonCImpl impl) {
            return impl.bindingProvider72;
        }

        public static Provider getBindingProvider48(SingletonCImpl impl) {
            return impl.bindingProvider48;
        }

        public static Provider getBindingProvider60(SingletonCImpl impl) {
            return impl.bindingProvider60;
        }

        /**
         * Each callX accessor forwards to the instance method of the matching name. Whether a call
         * yields a fresh object or a shared one is decided by that instance method, not by the
         * accessor.
         */
        public static ActiveBasketDataSource callActiveBasketDataSource(SingletonCImpl impl) {
            return impl.activeBasketDataSource();
        }

        public static DraftBasketRepositoryFactory callDraftBasketRepositoryFactory(SingletonCImpl impl) {
            return impl.draftBasketRepositoryFactory();
        }

        public static HexadecimalColorMapper callHexadecimalColorMapper(SingletonCImpl impl) {
            return impl.hexadecimalColorMapper();
        }

        public static ObserveCommunicationsBlockUseCase callObserveCommunicationsBlockUseCase(SingletonCImpl impl) {
            return impl.observeCommunicationsBlockUseCase();
        }

        /**
         * The return type is a raw Set, so the element type goes unchecked and callers must cast
         * each element they take out.
         */
        public static Set callSetOfBindings(SingletonCImpl impl) {
            return impl.setOfBindings();
        }

        public static Provider getBindingProvider14(SingletonCImpl impl) {
            return impl.bindingProvider14;
        }

        public static Provider getBindingProvider156(SingletonCImpl impl) {
            return impl.bindingProvider156;
        }

        public static Provider getBindingProvider36(SingletonCImpl impl) {
            return impl.bindingProvider36;
        }

        public static Provider getBindingProvider182(SingletonCImpl impl) {
            return impl.bindingProvider182;
        }

        public static Provider getBindingProvider59(SingletonCImpl impl) {
            return impl.bindingProvider59;
        }

        public static Provider getBindingProvider56(SingletonCImpl impl) {
            return impl.bindingProvider56;
        }

        public static ActiveCartDataSource callActiveCartDataSource(SingletonCImpl impl) {
            return impl.activeCartDataSource();
        }

        public static DynamicFavoriteUpdateFlowUseCase callDynamicFavoriteUpdateFlowUseCase(SingletonCImpl impl) {
            return impl.dynamicFavoriteUpdateFlowUseCase();
        }

        public static HomeNavigator callHomeNavigator(SingletonCImpl impl) {
            return impl.homeNavigator();
        }

        public static OldPageEventReporter callOldPageEventReporter(SingletonCImpl impl) {
            return impl.oldPageEventReporter();
        }

        /**
         * Like callSetOfBindings, this returns a raw Set, so a wrongly typed element surfaces only
         * when a caller casts it.
         */
        public static Set callSetOfContributions(SingletonCImpl impl) {
            return impl.setOfContributions();
        }

        public static Provider getBindingProvider6(SingletonCImpl impl) {
            return impl.bindingProvider6;
        }

        public static Provider getBindingProvider53(SingletonCImpl impl) {
            return impl.bindingProvider53;
        }

        public static Provider getBindingProvider42(SingletonCImpl impl) {
            return impl.bindingProvider42;
        }

        public static Provider getBindingProvider116(SingletonCImpl impl) {
            return impl.bindingProvider116;
        }

        public static Provider getBindingProvider55(SingletonCImpl impl) {
            return impl.bindingProvider55;
        }

        public static Provider getBindingProvider45(SingletonCImpl impl) {
            return impl.bindingProvider45;
        }

        public static AddBillingAddressUseCaseImpl callAddBillingAddressUseCaseImpl(SingletonCImpl impl) {
            return impl.addBillingAddressUseCaseImpl();
        }

        public static DynamicListUpdateFlowUseCaseImpl callDynamicListUpdateFlowUseCaseImpl(SingletonCImpl impl) {
            return impl.dynamicListUpdateFlowUseCaseImpl();
        }

        public static HomeNetworkDataSource callHomeNetworkDataSource(SingletonCImpl impl) {
            return impl.homeNetworkDataSource();
        }

        public static OnDemandSlotsPresentationMapperImpl callOnDemandSlotsPresentationMapperImpl(SingletonCImpl impl) {
            return impl.onDemandSlotsPresentationMapperImpl();
        }

        public static ShopForIngredientsRepository callShopForIngredientsRepository(SingletonCImpl impl) {
            return impl.shopForIngredientsRepository();
        }

        public static Provider getBindingProvider20(SingletonCImpl impl) {
            return impl.bindingProvider20;
        }

        public static Provider getBindingProvider169(SingletonCImpl impl) {
            return impl.bindingProvider169;
        }

        public static Provider getBindingProvider39(SingletonCImpl impl) {
            return impl.bindingProvider39;
        }

        public static Provider getBindingProvider54(SingletonCImpl impl) {
            return impl.bindingProvider54;
        }

        public static Provider getBindingProvider46(SingletonCImpl impl) {
            return impl.bindingProvider46;
        }

        public static Provider getBindingProvider47(SingletonCImpl impl) {
            return impl.bindingProvider47;
        }

        public static AddVoucherUseCaseImpl callAddVoucherUseCaseImpl(SingletonCImpl impl) {
            return impl.addVoucherUseCaseImpl();
        }

        public static EditOrderDialogLauncherImpl callEditOrderDialogLauncherImpl(SingletonCImpl impl) {
            return impl.editOrderDialogLauncherImpl();
        }

        public static IAlternativesViewModelDelegate callAlternativesViewModelDelegate(SingletonCImpl impl) {
            return impl.alternativesViewModelDelegate();
        }

        public static OptionalVersionChecker callOptionalVersionChecker(SingletonCImpl impl) {
            return impl.optionalVersionChecker();
        }

        public static ShopInShopNavigator callShopInShopNavigator(SingletonCImpl impl) {
            return impl.shopInShopNavigator();
        }

        public static Provider getBindingProvider19(SingletonCImpl impl) {
            return impl.bindingProvider19;
        }

        public static Provider getBindingProvider151(SingletonCImpl impl) {
            return impl.bindingProvider151;
        }

        public static Provider getBindingProvider49(SingletonCImpl impl) {
            return impl.bindingProvider49;
        }

        public static Provider getBindingProvider50(SingletonCImpl impl) {
            return impl.bindingProvider50;
        }

        public static Provider getBindingProvider22(SingletonCImpl impl) {
            return impl.bindingProvider22;
        }

        public static Provider getBindingProvider30(SingletonCImpl impl) {
            return impl.bindingProvider30;
        }

        public static AddressBookNetworkDataSource callAddressBookNetworkDataSource(SingletonCImpl impl) {
            return impl.addressBookNetworkDataSource();
        }

        public static EmptyCartUseCaseImpl callEmptyCartUseCaseImpl(SingletonCImpl impl) {
            return impl.emptyCartUseCaseImpl();
        }

        public static ICheckoutRepository callCheckoutRepository(SingletonCImpl impl) {
            return impl.checkoutRepository();
        }

        public static OrderDetailsToProductDetailsLauncherImpl callOrderDetailsToProductDetailsLauncherImpl(SingletonCImpl impl) {
            return impl.orderDetailsToProductDetailsLauncherImpl();
        }

        public static ShopInShopNetworkDataSource callShopInShopNetworkDataSource(SingletonCImpl impl) {
            return impl.shopInShopNetworkDataSource();
        }

        public static Provider getBindingProvider43(SingletonCImpl impl) {
            return impl.bindingProvider43;
        }

        public static Provider getBindingProvider137(SingletonCImpl impl) {
            return impl.bindingProvider137;
        }

        public static Provider getBindingProvider111(SingletonCImpl impl) {
            return impl.bindingProvider111;
        }

        public static Provider getBindingProvider17(SingletonCImpl impl) {
            return impl.bindingProvider17;
        }

        public static Provider getBindingProvider31(SingletonCImpl impl) {
            return impl.bindingProvider31;
        }

        public static Provider getBindingProvider33(SingletonCImpl impl) {
            return impl.bindingProvider33;
        }

        public static AdvertisingBannerRepository callAdvertisingBannerRepository(SingletonCImpl impl) {
            return impl.advertisingBannerRepository();
        }

        public static ErrorHandlingCallAdapterFactory callErrorHandlingCallAdapterFactory(SingletonCImpl impl) {
            return impl.errorHandlingCallAdapterFactory();
        }

        public static InstantShopNetworkDataSource callInstantShopNetworkDataSource(SingletonCImpl impl) {
            return impl.instantShopNetworkDataSource();
        }

        public static OrderItemsPresentationMapperImpl callOrderItemsPresentationMapperImpl(SingletonCImpl impl) {
            return impl.orderItemsPresentationMapperImpl();
        }

        public static ShopInShopPageMapper callShopInShopPageMapper(SingletonCImpl impl) {
            return impl.shopInShopPageMapper();
        }

        /**
         * This exposes the module object itself rather than a Provider, so callers can reach its
         * methods directly. The returned reference never changes because the field is final.
         */
        public static ApplicationContextModule getContextModule(SingletonCImpl impl) {
            return impl.contextModule;
        }

        public static Provider getBindingProvider170(SingletonCImpl impl) {
            return impl.bindingProvider170;
        }

        public static Provider getBindingProvider11(SingletonCImpl impl) {
            return impl.bindingProvider11;
        }

        public static Provider getBindingProvider40(SingletonCImpl impl) {
            return impl.bindingProvider40;
        }

        public static Provider getBindingProvider12(SingletonCImpl impl) {
            return impl.bindingProvider12;
        }

        public static Provider getBindingProvider32(SingletonCImpl impl) {
            return impl.bindingProvider32;
        }

        public static AnalyticsProductItemMapper callAnalyticsProductItemMapper(SingletonCImpl impl) {
            return impl.analyticsProductItemMapper();
        }

        public static EventDao callEventDao(SingletonCImpl impl) {
            return impl.eventDao();
        }

        public static IsEligibleForPharmacyFormUseCaseImpl callIsEligibleForPharmacyFormUseCaseImpl(SingletonCImpl impl) {
            return impl.isEligibleForPharmacyFormUseCaseImpl();
        }

        public static OrdersNavigator callOrdersNavigator(SingletonCImpl impl) {
            return impl.ordersNavigator();
        }

        public static ShoppingListToProductDetailNavigator callShoppingListToProductDetailNavigator(SingletonCImpl impl) {
            return impl.shoppingListToProductDetailNavigator();
        }

        public static Provider getBindingProvider63(SingletonCImpl impl) {
            return impl.bindingProvider63;
        }

        public static Provider getBindingProvider160(SingletonCImpl impl) {
            return impl.bindingProvider160;
        }

        public static Provider getBindingProvider122(SingletonCImpl impl) {
            return impl.bindingProvider122;
        }

        public static Provider getBindingProvider7(SingletonCImpl impl) {
            return impl.bindingProvider7;
        }

        public static Provider getBindingProvider52(SingletonCImpl impl) {
            return impl.bindingProvider52;
        }

        public static Provider getBindingProvider35(SingletonCImpl impl) {
            return impl.bindingProvider35;
        }

        public static AndroidCutoffSchedulerFactory callAndroidCutoffSchedulerFactory(SingletonCImpl impl) {
            return impl.androidCutoffSchedulerFactory();
        }

        public static ExperimentRepository callExperimentRepository(SingletonCImpl impl) {
            return impl.experimentRepository();
        }

        public static IsEligibleForQuickAddUseCase callIsEligibleForQuickAddUseCase(SingletonCImpl impl) {
            return impl.isEligibleForQuickAddUseCase();
        }

        public static PaymentProviderRepository callPaymentProviderRepository(SingletonCImpl impl) {
            return impl.paymentProviderRepository();
        }

        public static ShoppingListsNetworkDataSource callShoppingListsNetworkDataSource(SingletonCImpl impl) {
            return impl.shoppingListsNetworkDataSource();
        }

        public static Provider getBindingProvider145(SingletonCImpl impl) {
            return impl.bindingProvider145;
        }

        public static Provider getBindingProvider172(SingletonCImpl impl) {
            return impl.bindingProvider172;
        }

        public static Provider getBindingProvider133(SingletonCImpl impl) {
            return impl.bindingProvider133;
        }

        public static Provider getBindingProvider21(SingletonCImpl impl) {
            return impl.bindingProvider21;
        }

        public static Provider getBindingProvider4(SingletonCImpl impl) {
            return impl.bindingProvider4;
        }

        public static Provider getBindingProvider1(SingletonCImpl impl) {
            return impl.bindingProvider1;
        }

        /**
         * AppBuildConfigProvider has no import, so it resolves to a type in
         * com.renmero.mobile.android, the same package as this class.
         */
        public static AppBuildConfigProvider callAppBuildConfigProvider(SingletonCImpl impl) {
            return impl.appBuildConfigProvider();
        }

        public static ExtendSlotUseCaseImpl callExtendSlotUseCaseImpl(SingletonCImpl impl) {
            return impl.extendSlotUseCaseImpl();
        }

        public static IsFeatureEnabledUseCaseImpl callIsFeatureEnabledUseCaseImpl(SingletonCImpl impl) {
            return impl.isFeatureEnabledUseCaseImpl();
        }

        public static PaymentsDataSource callPaymentsDataSource(SingletonCImpl impl) {
            return impl.paymentsDataSource();
        }

        public static ShoppingNavigator callShoppingNavigator(SingletonCImpl impl) {
            return impl.shoppingNavigator();
        }

        public static Provider getBindingProvider16(SingletonCImpl impl) {
            return impl.bindingProvider16;
        }

        public static Provider getBindingProvider5(SingletonCImpl impl) {
            return impl.bindingProvider5;
        }

        public static Provider getBindingProvider23(SingletonCImpl impl) {
            return impl.bindingProvider23;
        }

        public static Provider getBindingProvider84(SingletonCImpl impl) {
            return impl.bindingProvider84;
        }

        public static Provider getBindingProvider2(SingletonCImpl impl) {
            return impl.bindingProvider2;
        }

        public static Provider getBindingProvider18(SingletonCImpl impl) {
            return impl.bindingProvider18;
        }

        /**
         * The name omits Impl but the return type is the concrete AppsFlyerLoggerImpl, so callers
         * of this accessor depend on that class rather than on an interface.
         */
        public static AppsFlyerLoggerImpl callAppsFlyerLogger(SingletonCImpl impl) {
            return impl.appsFlyerLogger();
        }

        public static ExternalContactManagementUrlRestClient callExternalContactManagementUrlRestClient(SingletonCImpl impl) {
            return impl.externalContactManagementUrlRestClient();
        }

        public static IsFeatureFlagsSyncCompletedUseCaseImpl callIsFeatureFlagsSyncCompletedUseCaseImpl(SingletonCImpl impl) {
            return impl.isFeatureFlagsSyncCompletedUseCaseImpl();
        }

        public static PercentPresentationFormatter callPercentPresentationFormatter(SingletonCImpl impl) {
            return impl.percentPresentationFormatter();
        }

        public static SlotPreBookedDtoMapper callSlotPreBookedDtoMapper(SingletonCImpl impl) {
            return impl.slotPreBookedDtoMapper();
        }

        /**
         * This is private and instance-bound, unlike the static accessors, so only code inside
         * SingletonCImpl can call it. Each call builds a new GetStaticContentByPageIdUseCaseImpl.
         * Whether the repository is shared between those instances depends on what
         * searchEntryRepositoryProvider.get() returns, not on this method.
         */
        private GetStaticContentByPageIdUseCaseImpl getGetStaticContentByPageIdUseCaseImpl() {
            // The cast is needed because the raw Provider's get() returns Object. If the provider
            // yields a binding of another type, this line throws ClassCastException. If the field
            // has not been assigned yet, it throws NullPointerException.
            return new GetStaticContentByPageIdUseCaseImpl((StaticContentRepository) searchEntryRepositoryProvider.get());
        }

        public static Provider getBindingProvider10(SingletonCImpl impl) {
            return impl.bindingProvider10;
        }

        public static Provider getBindingProvider38(SingletonCImpl impl) {
            return impl.bindingProvider38;
        }

        public static Provider getBindingProvider3(SingletonCImpl impl) {
            return impl.bindingProvider3;
        }

        public static Provider getBindingProvider171(SingletonCImpl impl) {
            return impl.bindingProvider171;
        }

        public static Provider getBindingProvider9(SingletonCImpl impl) {
            return impl.bindingProvider9;
        }

        /**
         * Like getContextModule, this returns the final module instance directly, so every call
         * yields the same object for a given component.
         */
        public static PushServiceModule getPushServiceModule(SingletonCImpl impl) {
            return impl.pushServiceModule;
        }

        public static AuthenticationLauncherImpl callAuthenticationLauncherImpl(SingletonCImpl impl) {
            return impl.authenticationLauncherImpl();
        }

        public static FacebookAnalyticsReporter callFacebookAnalyticsReporter(SingletonCImpl impl) {
            return impl.facebookAnalyticsReporter();
        }

        public static IsLoyaltyEarningsEnabledUseCaseImpl callIsLoyaltyEarningsEnabledUseCaseImpl(SingletonCImpl impl) {
            return impl.isLoyaltyEarningsEnabledUseCaseImpl();
        }

        public static PharmacyBadgeActionImpl callPharmacyBadgeActionImpl(SingletonCImpl impl) {
            return impl.pharmacyBadgeActionImpl();
        }

        public static SsoChangeCredentialsDtoMapper callSsoChangeCredentialsDtoMapper(SingletonCImpl impl) {
            return impl.ssoChangeCredentialsDtoMapper();
        }

        public static Provider getBindingProvider25(SingletonCImpl impl) {
            return impl.bindingProvider25;
        }

        public static Provider getBindingProvider117(SingletonCImpl impl) {
            return impl.bindingProvider117;
        }

        public static Provider getBindingProvider57(SingletonCImpl impl) {
            return impl.bindingProvider57;
        }

        public static Provider getBindingProvider8(SingletonCImpl impl) {
            return impl.bindingProvider8;
        }

        public static Provider getBindingProvider115(SingletonCImpl impl) {
            return impl.bindingProvider115;
        }

        public static Provider getBindingProvider13(SingletonCImpl impl) {
            return impl.bindingProvider13;
        }

        public static AvailabilitySlotDtoMapper callAvailabilitySlotDtoMapper(SingletonCImpl impl) {
            return impl.availabilitySlotDtoMapper();
        }
    }
}
