/*
 * Gathers the activity-level dependency-injection contracts into one abstract GeneratedComponent
 * type with no members of its own. These are the feature injector and component interfaces, plus
 * Hilt's ActivityComponent, the view-model factory entry points and the fragment-component builder
 * entry point. Each listed interface contributes its own methods, so an object of this type
 * answers all of them at once. It can be cast to whichever interface a caller needs.
 */
package com.renmero.mobile.android;

import com.renmero.mobile.android.core.ui.webbrowser.WebBrowserActivityEntryPoint;
import com.renmero.mobile.android.feature.address.book.ui.universaladdress.add.FormActivityComponent;
import com.renmero.mobile.android.feature.address.book.ui.universaladdress.confirmation.ConfirmationActivityComponent;
import com.renmero.mobile.android.feature.address.book.ui.universaladdress.error.NotFoundActivityComponent;
import com.renmero.mobile.android.feature.address.book.ui.universaladdress.learnmore.ActivityInjector;
import com.renmero.mobile.android.feature.address.delivery.ui.add.AddAddressActivityInjector;
import com.renmero.mobile.android.feature.address.korea.ui.AddAddressKoreaActivityComponent;
import com.renmero.mobile.android.feature.address.map.ui.AddAddressMapActivityInjector;
import com.renmero.mobile.android.feature.address.maplookup.MapLookupActivityInjector;
import com.renmero.mobile.android.feature.address.search.ui.AddAddressUkBackupInjector;
import com.renmero.mobile.android.feature.address.search.ui.AutocompleteSearchActivityInjector;
import com.renmero.mobile.android.feature.address.search.ui.postalcodelookup.PostalCodeLookupActivityInjector;
import com.renmero.mobile.android.feature.appupdates.ui.UpdateActivityInjector;
import com.renmero.mobile.android.feature.authentication.sso.login.presentation.deeplink.SsoDeepLinkActivityComponent;
import com.renmero.mobile.android.feature.checkout.place.ui.CheckoutPlaceOrderInjector;
import com.renmero.mobile.android.feature.common.regionchange.RegionChangeMessageInjector;
import com.renmero.mobile.android.feature.common.ui.activity.UriInterceptorInjector;
import com.renmero.mobile.android.feature.common.ui.error.FatalErrorActivityInjector;
import com.renmero.mobile.android.feature.deliverymethods.ui.DeliveryMethodSelectorInjector;
import com.renmero.mobile.android.feature.main.ui.MainActivityInjectable;
import com.renmero.mobile.android.feature.notificationsincentive.ui.NotificationsIncentiveActivityComponent;
import com.renmero.mobile.android.feature.onetrust.onetrust.ui.ConsentBannerInjector;
import com.renmero.mobile.android.feature.pharmacyform.ui.PharmacyActivityInjector;
import com.renmero.mobile.android.feature.product.details.ui.ProductDetailsInjector;
import com.renmero.mobile.android.feature.slotconfirmation.SlotHostActivityInjector;
import com.renmero.mobile.android.feature.startup.splash.SplashActivityInjector;
import com.renmero.mobile.android.feature.storeselector.ui.StoreSelectorActivityInjector;
import com.renmero.mobile.android.feature.subscriptions.ui.DeliveryPassSettingsActivityComponent;
import com.renmero.mobile.android.lib.payment.ui.Payment3DSActivityInjector;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Two listed interfaces share the simple name ActivityInjector, so the one from the learnmore
 * package is imported and the one from marketingpreferencesonboarding is written fully qualified;
 * another same-named interface would need the same treatment. Because the class is abstract and
 * adds nothing, every method comes from these interfaces. Any two of them that declare the same
 * method signature must agree on its return type, or the class will not compile. The order of the
 * list has no effect on behaviour.
 */
public abstract class BaseMainActivity
    implements
    WebBrowserActivityEntryPoint,
    FormActivityComponent,
    ConfirmationActivityComponent,
    NotFoundActivityComponent,
    ActivityInjector,
    AddAddressActivityInjector,
    AddAddressKoreaActivityComponent,
    AddAddressMapActivityInjector,
    MapLookupActivityInjector,
    AddAddressUkBackupInjector,
    AutocompleteSearchActivityInjector,
    PostalCodeLookupActivityInjector,
    UpdateActivityInjector,
    SsoDeepLinkActivityComponent,
    CheckoutPlaceOrderInjector,
    RegionChangeMessageInjector,
    UriInterceptorInjector,
    FatalErrorActivityInjector,
    DeliveryMethodSelectorInjector,
    MainActivityInjectable,
    NotificationsIncentiveActivityComponent,
    ConsentBannerInjector,
    PharmacyActivityInjector,
    ProductDetailsInjector,
    com.renmero.mobile.android.feature.settings.ui.marketingpreferencesonboarding.ActivityInjector,
    SlotHostActivityInjector,
    SplashActivityInjector,
    StoreSelectorActivityInjector,
    DeliveryPassSettingsActivityComponent,
    Payment3DSActivityInjector,
    dagger.hilt.android.components.ActivityComponent,
    dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
    dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
    dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    GeneratedComponent {}
