/*
 * Static setters that write each of the basket fragment's eleven dependencies straight into its
 * fields, one method per field. Each method takes the fragment and the value, assigns it without
 * any check and returns nothing. A null is stored as given, and a second call for the same field
 * replaces the first value. The methods share no state and can run in any order, since each
 * touches only its own field.
 */
package com.renmero.mobile.android.feature.basket.ui;

import com.renmero.mobile.android.core.common.datamodel.MoneyPresentationFormatter;
import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.core.common.ui.pharmacybadge.PharmacyBadgeAction;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.core.ui.ShowsSnackbar;
import com.renmero.mobile.android.core.ui.salt.legacy.notification.view.NotificationPopup;
import com.renmero.mobile.android.core.util.rx.AppSchedulers;
import com.renmero.mobile.android.feature.basket.ui.viewmodel.BaseBasketViewModel;
import com.renmero.mobile.android.lib.advertisement.ui.action.BannerClickAction;
import com.renmero.mobile.android.lib.product.ui.ProductImpressionReporter;
import com.renmero.mobile.android.lib.product.ui.mapper.ProductItemPresentationMapper;
import com.renmero.mobile.android.network.ImageUrlProvider;
import com.renmero.mobile.core.basket.data.BasketManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class BasketBaseFragment_MembersInjector<VM extends BaseBasketViewModel & ProductImpressionReporter> {

    /**
     * Writes directly to the field, so the field must be visible within this package; every method
     * below assigns the same way.
     */
    public static void injectSchedulers(BasketBaseFragment basketBaseFragment, AppSchedulers appSchedulers) {
        basketBaseFragment.schedulers = appSchedulers;
    }

    public static void injectBannerClickAction(BasketBaseFragment basketBaseFragment, BannerClickAction bannerClickAction) {
        basketBaseFragment.bannerClickAction = bannerClickAction;
    }

    /**
     * Stores the reference as passed, so the fragment and the caller hold the same BasketManager
     * object afterwards.
     */
    public static void injectBasketManager(BasketBaseFragment basketBaseFragment, BasketManager basketManager) {
        basketBaseFragment.basketManager = basketManager;
    }

    public static void injectProductItemPresentationMapper(BasketBaseFragment basketBaseFragment, ProductItemPresentationMapper productItemPresentationMapper) {
        basketBaseFragment.productItemPresentationMapper = productItemPresentationMapper;
    }

    public static void injectImageUrlProvider(BasketBaseFragment basketBaseFragment, ImageUrlProvider imageUrlProvider) {
        basketBaseFragment.imageUrlProvider = imageUrlProvider;
    }

    /**
     * Only the use case object is stored here; this method checks no feature flag.
     */
    public static void injectIsFeatureEnabledUseCase(BasketBaseFragment basketBaseFragment, IsFeatureEnabledUseCase isFeatureEnabledUseCase) {
        basketBaseFragment.isFeatureEnabledUseCase = isFeatureEnabledUseCase;
    }

    public static void injectMoneyPresentationFormatter(BasketBaseFragment basketBaseFragment, MoneyPresentationFormatter moneyPresentationFormatter) {
        basketBaseFragment.moneyPresentationFormatter = moneyPresentationFormatter;
    }

    public static void injectNavigator(BasketBaseFragment basketBaseFragment, Navigator navigator) {
        basketBaseFragment.navigator = navigator;
    }

    public static void injectNotificationPopup(BasketBaseFragment basketBaseFragment, NotificationPopup notificationPopup) {
        basketBaseFragment.notificationPopup = notificationPopup;
    }

    public static void injectPharmacyBadgeAction(BasketBaseFragment basketBaseFragment, PharmacyBadgeAction pharmacyBadgeAction) {
        basketBaseFragment.pharmacyBadgeAction = pharmacyBadgeAction;
    }

    /**
     * Stores the ShowsSnackbar.Factory itself rather than a snackbar built from it.
     */
    public static void injectShowsSnackbarFactory(BasketBaseFragment basketBaseFragment, ShowsSnackbar.Factory factory) {
        basketBaseFragment.showsSnackbarFactory = factory;
    }
}
