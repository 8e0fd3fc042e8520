package com.renmero.mobile.android;
import com.renmero.mobile.android.analytics.reporters.experiment.ExperimentReporterModule;
import com.renmero.mobile.android.common.navigation.navigators.StoreSelectorNavigator;
import com.renmero.mobile.android.core.util.archcomponents.NavControllerProvider;
import com.renmero.mobile.android.core.util.epoxy.GridCalculator;
import com.renmero.mobile.android.core.util.epoxy.GridCalculatorModule_ProvideNestedFopsGridCalculatorFactory;
import com.renmero.mobile.android.di.ExperimentModule;
import com.renmero.mobile.android.feature.basket.analytics.eventmapper.RemoveFromBasketEventFirebaseAnalyticsMapper;
import com.renmero.mobile.android.feature.checkout.inappreview.di.RatingRepositoryModule;
import com.renmero.mobile.android.feature.orderdetails.analytics.mappers.CancelledOrderCheckoutEventFirebaseAnalyticsMapper;
import com.renmero.mobile.android.feature.orderdetails.analytics.mappers.ProductItemBundleMapper;
import com.renmero.mobile.android.feature.product.ui.ProductImpressionReporterDelegate;
import com.renmero.mobile.android.feature.regulars.common.data.RegularsRestClient;
import com.renmero.mobile.android.feature.regulars.common.di.RegularsModule_Companion_ProvideRegularsClientFactory;
import com.renmero.mobile.android.feature.shopinshop.di.ShopInShopModule_ProvideShopInShopItemsGridCalculatorFactory;
import com.renmero.mobile.android.lib.config.model.Config;
import com.renmero.mobile.android.performance.FirebasePerformanceModule;
import com.renmero.mobile.android.service.analytics.AnalyticsManager;
import com.renmero.mobile.android.service.analytics.reporters.facebook.FacebookReporterServicesImpl;
import com.renmero.mobile.android.service.push.internal.customerpushtokensubmissionworker.PushTokenSubmissionWorkerModule;
import com.renmero.mobile.android.service.push.internal.pushservice.PushServiceModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;
import retrofit2.Retrofit;

/**
 * Outer holder for the singleton component implementation, which holds the component state.
 */
@DaggerGenerated
public final class DaggerShoppingApplication_HiltComponents_SingletonC {
  /**
   * Root holder of application-wide bindings. Each provider field is assigned by
   * initializeProviders91To182 or initializeProviders183To247. The accessor methods below read
   * those fields, so they must not be called before the batch that sets the fields they use has
   * run.
   */
  public static final class SingletonCImpl extends ShoppingApplication_HiltComponents.SingletonC {
    // Providers are named after the SwitchingProvider id they resolve.
    public Provider provider115;
    public Provider provider161;
    public Provider provider210;
    public Provider switchingProvider237;
    public Provider provider117;
    public Provider provider164;
    public Provider provider209;
    public Provider provider237;
    public Provider provider73;
    public Provider provider165;
    public Provider switchingProvider212;
    public Provider switchingProvider238;
    public Provider provider118;
    public Provider provider163;
    public Provider provider212;
    public Provider provider238;
    public Provider provider119;
    public Provider provider162;
    public Provider switchingProvider213;
    public Provider switchingProvider239;
    public Provider configProvider;
    public Provider provider120;
    public Provider provider166;
    public Provider provider213;
    public Provider provider239;
    public Provider provider121;
    public Provider provider158;
    public Provider switchingProvider214;
    public Provider switchingProvider240;
    public Provider provider122;
    public Provider provider72;
    public Provider provider214;
    public Provider provider240;
    public Provider provider124;
    public Provider provider71;
    public Provider switchingProvider215;
    public Provider switchingProvider241;
    public Provider provider125;
    public Provider provider168;
    public Provider provider215;
    public Provider provider241;
    public Provider additionalBindingProvider;
    public Provider provider126;
    public Provider provider170;
    public Provider switchingProvider216;
    public Provider switchingProvider242;
    public Provider provider128;
    public Provider provider169;
    public Provider provider216;
    public Provider provider242;
    public Provider retrofitProvider;
    public Provider provider130;
    public Provider provider171;
    public Provider switchingProvider217;
    public Provider switchingProvider243;
    public Provider provider129;
    public Provider provider172;
    public Provider provider217;
    public Provider provider243;
    public Provider provider132;
    public Provider provider173;
    public Provider switchingProvider218;
    public Provider switchingProvider244;
    public Provider provider131;
    public Provider provider174;
    public Provider provider218;
    public Provider provider244;
    public Provider provider127;
    public Provider provider175;
    public Provider switchingProvider219;
    public Provider switchingProvider245;
    public Provider provider123;
    public Provider provider167;
    public Provider provider219;
    public Provider provider245;
    public Provider provider133;
    public Provider provider176;
    public Provider switchingProvider220;
    public Provider switchingProvider246;
    public Provider provider134;
    public Provider provider177;
    public Provider provider220;
    public Provider provider246;
    public Provider provider135;
    public Provider provider178;
    public Provider switchingProvider221;
    public Provider provider247;
    public Provider provider136;
    public Provider provider179;
    public Provider provider221;
    public Provider provider137;
    public Provider provider180;
    public Provider switchingProvider222;
    public Provider provider116;
    public Provider provider181;
    public Provider provider222;
    public Provider provider139;
    public Provider provider182;
    public Provider switchingProvider223;
    public Provider provider138;
    public Provider provider184;
    public Provider provider223;
    public Provider getCurrentDeviceProvider;
    public Provider provider183;
    public Provider switchingProvider224;
    public Provider provider114;
    public Provider singleCheckProvider185;
    public Provider provider224;
    public Provider baseBindingProvider;
    public Provider provider113;
    public Provider provider185;
    public Provider switchingProvider225;
    public Provider provider141;
    public Provider provider187;
    public Provider provider225;
    public Provider scopedBaseBindingProvider;
    public Provider provider142;
    public Provider provider188;
    public Provider switchingProvider226;
    public Provider provider94;
    public Provider provider146;
    public Provider provider189;
    public Provider provider226;
    public Provider provider95;
    public Provider provider145;
    public Provider provider186;
    public Provider switchingProvider227;
    public Provider provider96;
    public Provider provider147;
    public Provider provider192;
    public Provider provider227;
    public Provider provider93;
    public Provider provider144;
    public Provider provider191;
    public Provider switchingProvider229;
    public Provider provider99;
    public Provider provider143;
    public Provider provider193;
    public Provider provider229;
    public Provider provider98;
    public Provider provider149;
    public Provider provider194;
    public Provider switchingProvider228;
    public Provider provider97;
    public Provider provider150;
    public Provider provider190;
    public Provider provider228;
    public Provider provider102;
    public Provider switchingProvider148;
    public Provider provider195;
    public Provider switchingProvider231;
    public Provider provider101;
    public Provider provider148;
    public Provider provider197;
    public Provider provider231;
    public Provider provider103;
    public Provider provider152;
    public Provider provider196;
    public Provider switchingProvider230;
    public Provider provider105;
    public Provider switchingProvider151;
    public Provider provider198;
    public Provider provider230;
    public Provider provider106;
    public Provider provider151;
    public Provider provider199;
    public Provider switchingProvider233;
    public Provider provider104;
    public Provider provider153;
    public Provider provider200;
    public Provider provider233;
    public Provider provider107;
    public Provider provider154;
    public Provider provider201;
    public Provider switchingProvider232;
    public Provider provider108;
    public Provider analyticsManagerProvider;
    public Provider provider203;
    public Provider provider232;
    public Provider provider100;
    public Provider switchingProvider156;
    public Provider provider202;
    public Provider switchingProvider235;
    public Provider provider110;
    public Provider provider156;
    public Provider provider207;
    public Provider provider235;
    public Provider provider111;
    public Provider provider155;
    public Provider provider206;
    public Provider switchingProvider234;
    public Provider provider109;
    public Provider provider157;
    public Provider provider205;
    public Provider provider234;
    public Provider provider112;
    public Provider provider159;
    public Provider provider208;
    public Provider switchingProvider236;
    public Provider provider92;
    public Provider provider160;
    public Provider provider204;
    public Provider provider236;
    /**
     * Every SwitchingProvider receives this reference, so it can reach the sibling provider fields
     * when get() is called. A field initializer runs before any constructor body, so it is set
     * before either initialize method uses it.
     */
    public final SingletonCImpl singletonCImpl = this;
    /**
     * Kept so the accessor methods can obtain the application context each time they build an
     * object.
     */
    public final ApplicationContextModule applicationContextModule;
    public final ExperimentReporterModule experimentReporterModule;

    /**
     * Assigns providers for ids 91 to 182 only. Ids 183 to 247 stay null until
     * initializeProviders183To247 runs.
     */
    public final void initializeProviders91To182(ApplicationContextModule applicationContextModuleParam,
        ExperimentModule experimentModuleParam, FirebasePerformanceModule firebasePerformanceModuleParam,
        ExperimentReporterModule experimentReporterModuleParam, PushServiceModule pushServiceModuleParam,
        PushTokenSubmissionWorkerModule pushTokenSubmissionWorkerModuleParam,
        RatingRepositoryModule ratingRepositoryModuleParam) {
      // This wraps whatever baseBindingProvider holds right now. This method never assigns that
      // field, so it must be set before this method runs. Assigning it later does not reach the
      // wrapper.
      scopedBaseBindingProvider = DoubleCheck.provider(baseBindingProvider);
      // SingleCheck caches without locking. Two threads asking at the same time on first use can
      // each build an instance, and one of them is then kept. Ids that must be one object per
      // component use DoubleCheck instead.
      provider94 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 94));
      provider95 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 95));
      provider96 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 96));
      // DoubleCheck locks on first use, so at most one instance of id 93 is built for this
      // component however many threads ask.
      provider93 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 93));
      provider99 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 99));
      provider98 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 98));
      provider97 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 97));
      provider102 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 102));
      provider101 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 101));
      provider103 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 103));
      provider105 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 105));
      provider106 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 106));
      provider104 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 104));
      // With no DoubleCheck or SingleCheck wrapper, every get() on provider107 resolves id 107
      // again and returns a separate object.
      provider107 = new SwitchingProvider<>(singletonCImpl, 107);
      provider108 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 108));
      provider100 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 100));
      provider110 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 110));
      provider111 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 111));
      provider109 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 109));
      provider112 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 112));
      provider92 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 92));
      provider115 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 115));
      provider117 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 117));
      // Delegate is set further down, once its dependencies exist.
      provider73 = new DelegateFactory<>();
      provider118 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 118));
      provider119 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 119));
      provider120 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 120));
      provider121 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 121));
      provider122 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 122));
      provider124 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 124));
      provider125 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 125));
      provider126 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 126));
      provider128 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 128));
      provider130 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 130));
      provider129 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 129));
      provider132 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 132));
      provider131 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 131));
      provider127 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 127));
      provider123 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 123));
      provider133 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 133));
      provider134 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 134));
      provider135 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 135));
      provider136 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 136));
      provider137 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 137));
      provider116 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 116));
      provider139 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 139));
      provider138 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 138));
      // The field name does not follow the id. This one resolves id 140.
      getCurrentDeviceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 140));
      provider114 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 114));
      provider113 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 113));
      provider141 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 141));
      provider142 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 142));
      provider146 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 146));
      provider145 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 145));
      provider147 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 147));
      provider144 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 144));
      provider143 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 143));
      provider149 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 149));
      provider150 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 150));
      // The raw SwitchingProvider is kept next to its DoubleCheck wrapper. Calling get() on
      // switchingProvider148 skips the cache and resolves id 148 again. Use provider148 when the
      // shared instance is wanted. The same holds for 151, 156 and 212 to 246.
      provider148 = DoubleCheck.provider(switchingProvider148 = new SwitchingProvider<>(singletonCImpl, 148));
      provider152 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 152));
      provider151 = DoubleCheck.provider(switchingProvider151 = new SwitchingProvider<>(singletonCImpl, 151));
      provider153 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 153));
      provider154 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 154));
      // Resolves id 91, although it is assigned near the end of the batch. Creating a
      // SwitchingProvider reads no other field, so its place in this list does not matter. Only
      // lines that pass an existing provider field, such as the scopedBaseBindingProvider wrapper,
      // depend on order.
      analyticsManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 91));
      provider156 = DoubleCheck.provider(switchingProvider156 = new SwitchingProvider<>(singletonCImpl, 156));
      provider155 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 155));
      provider157 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 157));
      // This fills the placeholder created for provider73. Providers built between the placeholder
      // and here may hold provider73, but none may call get() on it before this line, or the empty
      // placeholder is asked for a value it does not have.
      DelegateFactory.setDelegate(provider73, DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 73)));
      provider159 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 159));
      provider160 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 160));
      // Unwrapped like provider107, so each get() resolves id 161 anew.
      provider161 = new SwitchingProvider<>(singletonCImpl, 161);
      provider164 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 164));
      provider165 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 165));
      provider163 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 163));
      provider162 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 162));
      provider166 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 166));
      provider158 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 158));
      provider72 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 72));
      provider71 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 71));
      provider168 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 168));
      provider170 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 170));
      provider169 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 169));
      provider171 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 171));
      provider172 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 172));
      provider173 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 173));
      provider174 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 174));
      provider175 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 175));
      provider167 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 167));
      provider176 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 176));
      provider177 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 177));
      provider178 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 178));
      provider179 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 179));
      provider180 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 180));
      provider181 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 181));
      provider182 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 182));
    }

    /**
     * Not cached. Every call builds a new GridCalculator from the application context held in
     * applicationContextModule.
     */
    public final GridCalculator shopInShopItemsGridCalculator() {
      return ShopInShopModule_ProvideShopInShopItemsGridCalculatorFactory.provideShopInShopItemsGridCalculator(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    public final ProductImpressionReporterDelegate productImpressionReporterDelegate() {
      // A new delegate is built per call, but the AnalyticsManager inside it is the single
      // DoubleCheck instance for id 91. analyticsManagerProvider and configProvider must already
      // be assigned, otherwise this call fails on a null field.
      return new ProductImpressionReporterDelegate((AnalyticsManager) analyticsManagerProvider.get(), oldPageEventReporter(), (Config) configProvider.get());
    }

    public final RegularsRestClient regularsRestClient() {
      // The client is built on every call from whatever retrofitProvider returns, so clients share
      // that Retrofit object only as far as retrofitProvider caches it.
      return RegularsModule_Companion_ProvideRegularsClientFactory.provideRegularsClient((Retrofit) retrofitProvider.get());
    }

    public final StoreSelectorNavigator storeSelectorNavigator() {
      // Each navigator gets its own new NavControllerProvider, so no two navigators share one
      // through this method.
      return new StoreSelectorNavigator(new NavControllerProvider());
    }

    public final CancelledOrderCheckoutEventFirebaseAnalyticsMapper cancelledOrderCheckoutEventFirebaseAnalyticsMapper() {
      // Builds a new ProductItemBundleMapper for every mapper, using productItemBundleMapper()
      // below.
      return new CancelledOrderCheckoutEventFirebaseAnalyticsMapper(productItemBundleMapper());
    }

    public final FacebookReporterServicesImpl facebookReporterServicesImpl() {
      // The device object comes from the DoubleCheck provider for id 140, so every
      // FacebookReporterServicesImpl built here shares one instance.
      return new FacebookReporterServicesImpl((com.renmero.mobile.android.service.analytics.reporters.facebook.GetCurrentDevice) getCurrentDeviceProvider.get());
    }

    /**
     * Assigns providers for ids 183 to 247. Apart from the wrapper of singleCheckProvider185, no
     * line here reads another field, so the lines within this batch may run in any order.
     */
    public final void initializeProviders183To247(ApplicationContextModule applicationContextModuleParam,
        ExperimentModule experimentModuleParam, FirebasePerformanceModule firebasePerformanceModuleParam,
        ExperimentReporterModule experimentReporterModuleParam, PushServiceModule pushServiceModuleParam,
        PushTokenSubmissionWorkerModule pushTokenSubmissionWorkerModuleParam,
        RatingRepositoryModule ratingRepositoryModuleParam) {
      provider184 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 184));
      provider183 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 183));
      // Two memoizing layers sit over id 185. provider185 adds locking on top of the SingleCheck
      // cache, while singleCheckProvider185 reads that inner cache with no lock. Both end up
      // returning the value the inner cache settles on.
      provider185 = DoubleCheck.provider(singleCheckProvider185 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 185)));
      provider187 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 187));
      provider188 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 188));
      provider189 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 189));
      provider186 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 186));
      provider192 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 192));
      provider191 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 191));
      provider193 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 193));
      provider194 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 194));
      provider190 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 190));
      provider195 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 195));
      provider197 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 197));
      provider196 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 196));
      // Unwrapped, so each get() resolves id 198 anew.
      provider198 = new SwitchingProvider<>(singletonCImpl, 198);
      provider199 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 199));
      provider200 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 200));
      provider201 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 201));
      provider203 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 203));
      provider202 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 202));
      provider207 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 207));
      provider206 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 206));
      provider205 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 205));
      provider208 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 208));
      provider204 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 204));
      provider210 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 210));
      provider209 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 209));
      // From here to 246, each id keeps both a raw and a cached handle. Anything reading the
      // switchingProviderNNN field gets a fresh resolution on every get().
      provider212 = DoubleCheck.provider(switchingProvider212 = new SwitchingProvider<>(singletonCImpl, 212));
      provider213 = DoubleCheck.provider(switchingProvider213 = new SwitchingProvider<>(singletonCImpl, 213));
      provider214 = DoubleCheck.provider(switchingProvider214 = new SwitchingProvider<>(singletonCImpl, 214));
      provider215 = DoubleCheck.provider(switchingProvider215 = new SwitchingProvider<>(singletonCImpl, 215));
      provider216 = DoubleCheck.provider(switchingProvider216 = new SwitchingProvider<>(singletonCImpl, 216));
      provider217 = DoubleCheck.provider(switchingProvider217 = new SwitchingProvider<>(singletonCImpl, 217));
      provider218 = DoubleCheck.provider(switchingProvider218 = new SwitchingProvider<>(singletonCImpl, 218));
      provider219 = DoubleCheck.provider(switchingProvider219 = new SwitchingProvider<>(singletonCImpl, 219));
      provider220 = DoubleCheck.provider(switchingProvider220 = new SwitchingProvider<>(singletonCImpl, 220));
      provider221 = DoubleCheck.provider(switchingProvider221 = new SwitchingProvider<>(singletonCImpl, 221));
      provider222 = DoubleCheck.provider(switchingProvider222 = new SwitchingProvider<>(singletonCImpl, 222));
      provider223 = DoubleCheck.provider(switchingProvider223 = new SwitchingProvider<>(singletonCImpl, 223));
      provider224 = DoubleCheck.provider(switchingProvider224 = new SwitchingProvider<>(singletonCImpl, 224));
      provider225 = DoubleCheck.provider(switchingProvider225 = new SwitchingProvider<>(singletonCImpl, 225));
      provider226 = DoubleCheck.provider(switchingProvider226 = new SwitchingProvider<>(singletonCImpl, 226));
      provider227 = DoubleCheck.provider(switchingProvider227 = new SwitchingProvider<>(singletonCImpl, 227));
      provider229 = DoubleCheck.provider(switchingProvider229 = new SwitchingProvider<>(singletonCImpl, 229));
      provider228 = DoubleCheck.provider(switchingProvider228 = new SwitchingProvider<>(singletonCImpl, 228));
      provider231 = DoubleCheck.provider(switchingProvider231 = new SwitchingProvider<>(singletonCImpl, 231));
      provider230 = DoubleCheck.provider(switchingProvider230 = new SwitchingProvider<>(singletonCImpl, 230));
      provider233 = DoubleCheck.provider(switchingProvider233 = new SwitchingProvider<>(singletonCImpl, 233));
      provider232 = DoubleCheck.provider(switchingProvider232 = new SwitchingProvider<>(singletonCImpl, 232));
      provider235 = DoubleCheck.provider(switchingProvider235 = new SwitchingProvider<>(singletonCImpl, 235));
      provider234 = DoubleCheck.provider(switchingProvider234 = new SwitchingProvider<>(singletonCImpl, 234));
      provider236 = DoubleCheck.provider(switchingProvider236 = new SwitchingProvider<>(singletonCImpl, 236));
      provider237 = DoubleCheck.provider(switchingProvider237 = new SwitchingProvider<>(singletonCImpl, 237));
      provider238 = DoubleCheck.provider(switchingProvider238 = new SwitchingProvider<>(singletonCImpl, 238));
      provider239 = DoubleCheck.provider(switchingProvider239 = new SwitchingProvider<>(singletonCImpl, 239));
      provider240 = DoubleCheck.provider(switchingProvider240 = new SwitchingProvider<>(singletonCImpl, 240));
      provider241 = DoubleCheck.provider(switchingProvider241 = new SwitchingProvider<>(singletonCImpl, 241));
      provider242 = DoubleCheck.provider(switchingProvider242 = new SwitchingProvider<>(singletonCImpl, 242));
      provider243 = DoubleCheck.provider(switchingProvider243 = new SwitchingProvider<>(singletonCImpl, 243));
      provider244 = DoubleCheck.provider(switchingProvider244 = new SwitchingProvider<>(singletonCImpl, 244));
      provider245 = DoubleCheck.provider(switchingProvider245 = new SwitchingProvider<>(singletonCImpl, 245));
      provider246 = DoubleCheck.provider(switchingProvider246 = new SwitchingProvider<>(singletonCImpl, 246));
      // Unwrapped, so each get() resolves id 247 anew. This is the last assignment in the second
      // batch.
      provider247 = new SwitchingProvider<>(singletonCImpl, 247);
    }

    /**
     * Not cached. Every call builds a new GridCalculator from the application context.
     */
    public final GridCalculator nestedFopsGridCalculator() {
      return GridCalculatorModule_ProvideNestedFopsGridCalculatorFactory.provideNestedFopsGridCalculator(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    public final ProductItemBundleMapper productItemBundleMapper() {
      // A new mapper per call. Config comes from configProvider, so configProvider must be
      // assigned before this is called.
      return new ProductItemBundleMapper((Config) configProvider.get());
    }

    public final RemoveFromBasketEventFirebaseAnalyticsMapper removeFromBasketEventFirebaseAnalyticsMapper() {
      // A new mapper per call, reading Config from configProvider, which must be assigned first.
      return new RemoveFromBasketEventFirebaseAnalyticsMapper((Config) configProvider.get());
    }
  }
}
