/*
 * Static setters that put each collaborator into one field of a BasketBaseFragment instance, one
 * method per field. Each method stores the value as given with no check, so a null argument leaves
 * that field null. The methods write separate fields and can run in any order, but each must run
 * before the fragment reads its field.
 */
package com.renmero.mobile.android.feature.basket.ui;

import com.renmero.mobile.android.core.common.datamodel.MoneyFormatter;
import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.core.common.ui.pharmacybadge.PharmacyBadgeController;
import com.renmero.mobile.android.core.util.DeepLinkLauncher;
import com.renmero.mobile.android.lib.advertisement.ui.action.AdvertisementActionHandler;
import com.renmero.mobile.android.lib.basket.domain.navigation.BasketDialogNavigator;
import com.renmero.mobile.android.lib.common.uri.UriNavigator;
import com.renmero.mobile.android.lib.performancemonitoring.AnalyticsTracker;
import com.renmero.mobile.android.lib.slot.invalidslot.InvalidShippingGroupHandler;

public abstract class BasketBaseFragmentInjectors {
  /**
   * Method names do not line up with the fields they fill: this one writes bannerActionHandler, so
   * check the body before wiring a new dependency.
   */
  public static void injectAdvertisementAction(BasketBaseFragment inst, AdvertisementActionHandler value) {
    inst.bannerActionHandler = value;
  }

  public static void injectDataModel(BasketBaseFragment inst, MoneyFormatter value) {
    inst.dataModel = value;
  }

  public static void injectPerformanceMonitor(BasketBaseFragment inst, AnalyticsTracker value) {
    inst.renderPerformanceTracker = value;
  }

  public static void injectInvalidSlotHandler(BasketBaseFragment inst, InvalidShippingGroupHandler value) {
    inst.invalidSlotBottomSheetLauncher = value;
  }

  public static void injectNavigator(BasketBaseFragment inst, Navigator value) {
    inst.navigator = value;
  }

  public static void injectPharmacyBadge(BasketBaseFragment inst, PharmacyBadgeController value) {
    inst.pharmacyBadgeAction = value;
  }

  public static void injectBasketNavigator(BasketBaseFragment inst, BasketDialogNavigator value) {
    inst.showSmallOrderChargeBottomSheet = value;
  }

  /**
   * injectUtility fills uriHandler with a DeepLinkLauncher, while injectUriHandler fills
   * uriLauncher with a UriNavigator; the two are easy to swap.
   */
  public static void injectUtility(BasketBaseFragment inst, DeepLinkLauncher value) {
    inst.uriHandler = value;
  }

  public static void injectUriHandler(BasketBaseFragment inst, UriNavigator value) {
    inst.uriLauncher = value;
  }
}
