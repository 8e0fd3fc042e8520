/*
 * Binds the common feature's interfaces to their implementations in the singleton component, one
 * interface per method with no multibindings. Several interface and implementation pairs share a
 * simple name across packages, such as PermissionRequester, PermissionChecker and
 * AgeRestrictionChecker, so those methods use fully qualified names. The scope of each binding
 * follows from its implementer.
 */
package com.renmero.mobile.android.feature.common.di;

import com.renmero.mobile.android.core.common.datamodel.MoneyFormatter;
import com.renmero.mobile.android.core.common.datamodel.MoneyPresentationFormatter;
import com.renmero.mobile.android.core.common.toolbar.ToolbarWithActionBinder;
import com.renmero.mobile.android.core.common.ui.pharmacybadge.PharmacyBadgeChecker;
import com.renmero.mobile.android.feature.common.darkmode.DarkModeEnabledChecker;
import com.renmero.mobile.android.feature.common.network.ImageUrlBuilder;
import com.renmero.mobile.android.feature.common.network.ServerUrlResolver;
import com.renmero.mobile.android.feature.common.orderchanges.OrderChangesFormatter;
import com.renmero.mobile.android.feature.common.permission.AndroidPermissionGateway;
import com.renmero.mobile.android.feature.common.permission.PermissionGateway;
import com.renmero.mobile.android.feature.common.regionchange.RegionChangeNotifier;
import com.renmero.mobile.android.feature.common.ui.pharmacybadge.PharmacyBadgeAvailability;
import com.renmero.mobile.android.feature.common.ui.toolbar.ToolbarWithActionBinderImpl;
import com.renmero.mobile.android.lib.common.darkmode.DarkModeProvider;
import com.renmero.mobile.android.lib.common.network.StringTransformer;
import com.renmero.mobile.android.lib.common.network.UrlBuilder;
import com.renmero.mobile.android.lib.common.orderchanges.OrderChangeFormatter;
import com.renmero.mobile.android.lib.common.regionchange.RegionChangeListener;
import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public abstract class CommonBindingsModule {
    /**
     * PharmacyBadgeChecker and PharmacyBadgeController resolve to two different feature classes:
     * availability and presenter.
     */
    @Binds
    public abstract PharmacyBadgeChecker bindPharmacyBadgeChecker(PharmacyBadgeAvailability impl);

    @Binds
    public abstract com.renmero.mobile.android.core.common.ui.pharmacybadge.PharmacyBadgeController bindPharmacyBadgeController(com.renmero.mobile.android.feature.common.ui.pharmacybadge.PharmacyBadgePresenter impl);

    /**
     * Both sides are named PermissionRequester. The return type is the lib interface and the
     * parameter is the feature class.
     */
    @Binds
    public abstract com.renmero.mobile.android.lib.common.permission.PermissionRequester bindPermissionRequester(com.renmero.mobile.android.feature.common.permission.PermissionRequester impl);

    /**
     * RegionChangeListener injections get RegionChangeNotifier.
     */
    @Binds
    public abstract RegionChangeListener bindRegionChangeListener(RegionChangeNotifier impl);

    /** The tree's component builds the resource mapper from the application context: AndroidResourceFlags. */
    @Binds
    public abstract com.renmero.mobile.android.core.common.resources.ResourceMapper bindResourceMapper(com.renmero.mobile.android.feature.common.resources.AndroidResourceFlags impl);

    @Binds
    public abstract ToolbarWithActionBinder bindToolbarWithActionBinder(ToolbarWithActionBinderImpl impl);

    /**
     * MoneyFormatter injections receive MoneyPresentationFormatter.
     */
    @Binds
    public abstract MoneyFormatter bindMoneyFormatter(MoneyPresentationFormatter impl);

    @Binds
    public abstract PermissionGateway bindPermissionGateway(AndroidPermissionGateway impl);

    /**
     * DarkModeProvider is backed by DarkModeEnabledChecker.
     */
    @Binds
    public abstract DarkModeProvider bindDarkModeProvider(DarkModeEnabledChecker impl);

    /**
     * UrlBuilder resolves to ImageUrlBuilder, so every UrlBuilder caller gets that implementation.
     */
    @Binds
    public abstract UrlBuilder bindUrlBuilder(ImageUrlBuilder impl);

    @Binds
    public abstract OrderChangeFormatter bindOrderChangeFormatter(OrderChangesFormatter impl);

    /**
     * StringTransformer is served by ServerUrlResolver.
     */
    @Binds
    public abstract StringTransformer bindStringTransformer(ServerUrlResolver impl);

    /**
     * The lib PermissionChecker interface and the feature PermissionChecker class share a simple
     * name.
     */
    @Binds
    public abstract com.renmero.mobile.android.lib.common.permission.PermissionChecker bindPermissionChecker(com.renmero.mobile.android.feature.common.permission.PermissionChecker impl);

    /**
     * CookieAction is served by WebViewCookieClearer.
     */
    @Binds
    public abstract com.renmero.mobile.android.core.common.cookie.CookieAction bindCookieAction(com.renmero.mobile.android.feature.common.cookies.WebViewCookieClearer impl);

    /**
     * UriIntentFactory is backed by UriInterceptorIntentFactory.
     */
    @Binds
    public abstract com.renmero.mobile.android.lib.common.navigation.UriIntentFactory bindUriIntentFactory(com.renmero.mobile.android.feature.common.navigation.UriInterceptorIntentFactory impl);

    /**
     * The core AgeRestrictionChecker interface is bound to a feature class with the same simple
     * name in the resources package.
     */
    @Binds
    public abstract com.renmero.mobile.android.core.common.agerestriction.AgeRestrictionChecker bindAgeRestrictionChecker(com.renmero.mobile.android.feature.common.resources.AgeRestrictionChecker impl);
}
