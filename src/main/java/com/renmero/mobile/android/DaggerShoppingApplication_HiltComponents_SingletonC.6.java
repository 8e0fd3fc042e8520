package com.renmero.mobile.android;

import com.renmero.mobile.android.analytics.reporters.experiment.ExperimentReporterModule;
import com.renmero.mobile.android.analytics.reporters.facebook.FacebookAnalyticsReporter;
import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore;
import com.renmero.mobile.android.core.util.epoxy.GridCalculator;
import com.renmero.mobile.android.core.util.epoxy.GridCalculatorModule_ProvideDeliveryChannelsGridCalculatorFactory;
import com.renmero.mobile.android.di.ExperimentModule;
import com.renmero.mobile.android.feature.checkout.domain.usecase.CanCheckoutWithBillingAddressUseCaseImpl;
import com.renmero.mobile.android.feature.checkout.inappreview.di.RatingRepositoryModule;
import com.renmero.mobile.android.feature.contactdetails.data.datasource.network.ExternalContactManagementUrlRestClient;
import com.renmero.mobile.android.feature.product.di.ProductImpressionsModule_Companion_ProvidesProductImpressionReporter$product_releaseFactory;
import com.renmero.mobile.android.feature.slot.domain.CancelSlotUseCaseImpl;
import com.renmero.mobile.android.feature.storeselector.data.datasource.preferences.StorePreferencesDataSource;
import com.renmero.mobile.android.feature.user.analytics.RegistrationEventFirebaseAnalyticsMapper;
import com.renmero.mobile.android.lib.product.ui.ProductImpressionReporter;
import com.renmero.mobile.android.lib.slot.data.SlotBookingRepository;
import com.renmero.mobile.android.lib.tracking.api.FacebookLogger;
import com.renmero.mobile.android.performance.FirebasePerformanceModule;
import com.renmero.mobile.android.service.push.internal.customerpushtokensubmissionworker.PushTokenSubmissionWorkerModule;
import com.renmero.mobile.android.service.push.internal.pushservice.PushServiceModule;
import com.renmero.mobile.android.service.userconsent.api.UserConsent;
import com.renmero.mobile.android.webservices.rest.RestClientModule_ProvideContactDetailsExternalRestClientFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;
import retrofit2.Retrofit;

@DaggerGenerated
public final class DaggerShoppingApplication_HiltComponents_SingletonC {

    /**
     * Holds the application-wide providers. Every get() on a cached provider returns the object
     * made by the first call, so state inside those objects is shared across the whole app.
     */
    public static final class SingletonCImpl extends ShoppingApplication_HiltComponents.SingletonC {
        /**
         * The Provider fields are raw-typed, so every get() returns Object and callers cast it. If
         * an id maps to a different type than the cast expects, the result is a ClassCastException
         * at the call site, not a compile error.
         */
        public Provider provider15;
        public Provider provider68;
        public Provider slotBookingRepositoryProvider;
        public Provider provider27;
        public Provider provider62;
        public Provider provider26;
        public Provider provider70;
        public Provider provider25;
        public Provider provider54;
        public Provider provider28;
        public Provider rawProvider53;
        public Provider provider29;
        public Provider provider53;
        public Provider provider30;
        public Provider rawProvider52;
        public Provider provider24;
        public Provider provider52;
        public Provider deferredProvider;
        public Provider provider32;
        public Provider provider75;
        public Provider otherDeferredProvider;
        public Provider provider31;
        public Provider provider77;
        public Provider provider23;
        public Provider rawProvider78;
        public Provider provider22;
        public Provider provider78;
        public Provider retrofitProvider;
        public Provider rawProvider76;
        public Provider provider13;
        public Provider provider76;
        public Provider provider12;
        public Provider provider79;
        public Provider provider4;
        public Provider provider82;
        public Provider provider37;
        public Provider provider83;
        public Provider rawProvider36;
        public Provider singleCheckProvider81;
        public Provider provider36;
        public Provider provider81;
        public Provider provider39;
        public Provider rawProvider80;
        public Provider rawProvider38;
        public Provider provider80;
        public Provider provider38;
        public Provider provider74;
        public Provider provider40;
        public Provider provider84;
        public Provider rawProvider35;
        public Provider provider87;
        public Provider provider35;
        public Provider provider88;
        public Provider rawProvider34;
        public Provider provider89;
        public Provider provider34;
        public Provider provider86;
        public Provider provider33;
        public Provider provider85;
        public Provider facebookLoggerProvider;
        public Provider provider43;
        public Provider rawProvider90;
        public Provider provider42;
        public Provider provider90;
        public Provider provider41;
        public Provider provider45;
        public Provider provider46;
        public Provider provider44;
        public Provider provider1;
        public Provider provider48;
        public Provider provider2;
        public Provider provider49;
        public Provider provider3;
        public Provider provider51;
        public Provider provider0;
        public Provider provider50;
        public Provider userConsentProvider;
        public Provider provider8;
        public Provider provider47;
        public Provider provider9;
        public Provider provider55;
        public Provider provider7;
        public Provider provider57;
        public Provider provider10;
        public Provider provider58;
        public Provider provider6;
        public Provider provider59;
        public Provider rawProvider11;
        public Provider provider60;
        public Provider provider11;
        public Provider provider56;
        public Provider preferenceStoreProvider;
        public Provider provider61;
        public Provider provider18;
        public Provider provider63;
        public Provider provider19;
        public Provider provider66;
        public Provider provider17;
        public Provider provider67;
        public Provider provider20;
        public Provider provider65;
        public Provider provider21;
        public Provider provider64;
        public Provider provider16;
        public Provider provider69;
        /**
         * Set during field initialisation, before initialize() runs, so the SwitchingProvider
         * instances created there never see a null component.
         */
        public final SingletonCImpl singletonCImpl = this;
        public final ApplicationContextModule applicationContextModule;
        public final ExperimentReporterModule experimentReporterModule;

        /**
         * Builds a new use case on every call. Its dependency is created by
         * isFeatureEnabledUseCaseImpl() each time, not cached here.
         */
        public final CanCheckoutWithBillingAddressUseCaseImpl canCheckoutWithBillingAddressUseCaseImpl() {
            return new CanCheckoutWithBillingAddressUseCaseImpl(isFeatureEnabledUseCaseImpl());
        }

        /**
         * Makes a new REST client per call, but every one is backed by the single Retrofit held in
         * retrofitProvider. Calling this before initialize() has set that field throws
         * NullPointerException.
         */
        public final ExternalContactManagementUrlRestClient externalContactManagementUrlRestClient() {
            return RestClientModule_ProvideContactDetailsExternalRestClientFactory.provideContactDetailsExternalRestClient((Retrofit) retrofitProvider.get());
        }

        // Each field wraps a SwitchingProvider whose id selects the binding it creates.
        public final void initialize(ApplicationContextModule applicationContextModule, ExperimentModule experimentModule,
                FirebasePerformanceModule firebasePerformanceModule, ExperimentReporterModule experimentReporterModule, PushServiceModule pushServiceModule,
                PushTokenSubmissionWorkerModule pushTokenSubmissionWorkerModule, RatingRepositoryModule ratingRepositoryModule) {
            // SingleCheck caches the first value but takes no lock, so two threads calling get()
            // at the same time may each build one; only one is kept from then on. Use it only for
            // bindings where an extra instance is harmless.
            provider1 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 1));
            // DoubleCheck locks on first get(), so every caller, on any thread, receives the same
            // instance for the life of this component.
            provider2 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 2));
            provider3 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 3));
            provider0 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 0));
            provider8 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 8));
            provider9 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 9));
            provider7 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 7));
            provider10 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 10));
            provider6 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 6));
            // The bare SwitchingProvider is kept in rawProvider11 next to the cached one. get() on
            // the raw field goes around the DoubleCheck cache and builds a new object every time.
            provider11 = DoubleCheck.provider(rawProvider11 = new SwitchingProvider<>(singletonCImpl, 11));
            // The ids are not tied to field names: the preference store is id 5 and Retrofit is id
            // 14. When adding a binding, find it by the id passed in, not by the number in the
            // field name.
            preferenceStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 5));
            provider18 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 18));
            provider19 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 19));
            provider17 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 17));
            provider20 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 20));
            provider21 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 21));
            provider16 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 16));
            provider15 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 15));
            provider27 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 27));
            provider26 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 26));
            provider25 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 25));
            provider28 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 28));
            provider29 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 29));
            provider30 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 30));
            provider24 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 24));
            provider32 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 32));
            provider31 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 31));
            provider23 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 23));
            provider22 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 22));
            // Shared, locked singleton: every client built from it, such as
            // externalContactManagementUrlRestClient(), reuses this one Retrofit instance and its
            // configuration.
            retrofitProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 14));
            provider13 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 13));
            provider12 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 12));
            provider4 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 4));
            provider37 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 37));
            provider36 = DoubleCheck.provider(rawProvider36 = new SwitchingProvider<>(singletonCImpl, 36));
            provider39 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 39));
            provider38 = DoubleCheck.provider(rawProvider38 = new SwitchingProvider<>(singletonCImpl, 38));
            provider40 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 40));
            provider35 = DoubleCheck.provider(rawProvider35 = new SwitchingProvider<>(singletonCImpl, 35));
            provider34 = DoubleCheck.provider(rawProvider34 = new SwitchingProvider<>(singletonCImpl, 34));
            provider33 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 33));
            provider43 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 43));
            provider42 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 42));
            provider41 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 41));
            provider45 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 45));
            provider46 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 46));
            provider44 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 44));
            provider48 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 48));
            provider49 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 49));
            provider51 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 51));
            provider50 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 50));
            provider47 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 47));
            provider55 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 55));
            provider57 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 57));
            provider58 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 58));
            provider59 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 59));
            provider60 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 60));
            provider56 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 56));
            provider61 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 61));
            provider63 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 63));
            provider66 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 66));
            // This field has no caching wrapper, so each get() runs the binding again and returns
            // a new instance. Wrapping it would change it to a shared object.
            provider67 = new SwitchingProvider<>(singletonCImpl, 67);
            provider65 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 65));
            provider64 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 64));
            provider69 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 69));
            provider68 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 68));
            provider62 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 62));
            provider70 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 70));
            provider54 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 54));
            provider53 = DoubleCheck.provider(rawProvider53 = new SwitchingProvider<>(singletonCImpl, 53));
            provider52 = DoubleCheck.provider(rawProvider52 = new SwitchingProvider<>(singletonCImpl, 52));
            provider75 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 75));
            provider77 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 77));
            provider78 = DoubleCheck.provider(rawProvider78 = new SwitchingProvider<>(singletonCImpl, 78));
            provider76 = DoubleCheck.provider(rawProvider76 = new SwitchingProvider<>(singletonCImpl, 76));
            provider79 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 79));
            provider82 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 82));
            provider83 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 83));
            // Both wrappers share one SingleCheck cache. Reading through provider81 goes through
            // DoubleCheck and always yields one instance. singleCheckProvider81 skips the lock and
            // may briefly return a different one under a race.
            provider81 = DoubleCheck.provider(singleCheckProvider81 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 81)));
            provider80 = DoubleCheck.provider(rawProvider80 = new SwitchingProvider<>(singletonCImpl, 80));
            provider74 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 74));
            provider84 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 84));
            provider87 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 87));
            provider88 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 88));
            provider89 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 89));
            provider86 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 86));
            provider85 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 85));
            provider90 = DoubleCheck.provider(rawProvider90 = new SwitchingProvider<>(singletonCImpl, 90));
        }

        /**
         * No caching: each call asks the module factory again with the application context taken
         * from applicationContextModule.
         */
        public final GridCalculator deliveryChannelsGridCalculator() {
            return GridCalculatorModule_ProvideDeliveryChannelsGridCalculatorFactory.provideDeliveryChannelsGridCalculator(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
        }

        /**
         * The reporter comes from a module factory and wraps the delegate returned by
         * productImpressionReporterDelegate() on this call. Nothing here caches it, so repeated
         * calls produce separate reporters.
         */
        public final ProductImpressionReporter productImpressionReporter() {
            return ProductImpressionsModule_Companion_ProvidesProductImpressionReporter$product_releaseFactory.providesProductImpressionReporter$product_release(productImpressionReporterDelegate());
        }

        /**
         * A new mapper per call around the object returned by firebaseAnalyticsBridge() at that
         * moment.
         */
        public final RegistrationEventFirebaseAnalyticsMapper registrationEventFirebaseAnalyticsMapper() {
            return new RegistrationEventFirebaseAnalyticsMapper(firebaseAnalyticsBridge());
        }

        /**
         * The data source is new per call, but the PreferenceStore behind it is the DoubleCheck
         * singleton (id 5). Every instance therefore reads and writes the same stored preferences.
         */
        public final StorePreferencesDataSource storePreferencesDataSource() {
            return new StorePreferencesDataSource((PreferenceStore) preferenceStoreProvider.get());
        }

        /**
         * A new use case per call that reads slotBookingRepositoryProvider when called. That field
         * must be non-null by then, or the call throws NullPointerException.
         */
        public final CancelSlotUseCaseImpl cancelSlotUseCaseImpl() {
            return new CancelSlotUseCaseImpl((SlotBookingRepository) slotBookingRepositoryProvider.get());
        }

        /**
         * Both dependencies are read from their provider fields at call time.
         * facebookLoggerProvider and userConsentProvider must be set before this runs, and each
         * must yield the type it is cast to.
         */
        public final FacebookAnalyticsReporter facebookAnalyticsReporter() {
            return new FacebookAnalyticsReporter((FacebookLogger) facebookLoggerProvider.get(), (UserConsent) userConsentProvider.get());
        }
    }
}
