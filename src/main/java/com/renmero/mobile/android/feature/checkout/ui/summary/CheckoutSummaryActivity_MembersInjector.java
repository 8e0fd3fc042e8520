/*
 * Assigns the injected fields of CheckoutSummaryActivity through one static method per field. Each
 * method writes its argument straight into the activity, so those fields must be visible from this
 * package. The class keeps no providers and does not run injection itself: a caller invokes each
 * setter it needs. Their order does not matter, because each one touches a different field.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.core.common.toolbar.ToolbarWithActionBinder;
import com.renmero.mobile.android.core.ui.ShowsSnackbar;
import com.renmero.mobile.android.core.ui.salt.legacy.notification.view.NotificationPopup;
import com.renmero.mobile.android.core.util.urilauncher.UriLauncher;
import com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel.CheckoutSummaryViewModel;
import com.renmero.mobile.android.lib.instalments.ui.ShowFinancingOptions;
import com.renmero.mobile.android.lib.loyalty.ui.ShowLoyaltyPaymentDialog;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CheckoutSummaryActivity_MembersInjector {
  /**
   * Stores the Provider itself rather than a value, so the activity can get a controller from it
   * later, each time it calls get.
   */
  public static void injectDiscountCardControllerProvider(CheckoutSummaryActivity instance,
      Provider discountCardControllerProvider) {
    instance.discountCardControllerProvider = discountCardControllerProvider;
  }

  /**
   * Stored exactly as passed in; no setter in this class checks for null, so a null argument
   * leaves its field null.
   */
  public static void injectUriLauncher(CheckoutSummaryActivity instance, UriLauncher uriLauncher) {
    instance.uriLauncher = uriLauncher;
  }

  /**
   * Stores a factory rather than a view model, so the activity decides when the view model is
   * created.
   */
  public static void injectViewModelFactory(CheckoutSummaryActivity instance,
      CheckoutSummaryViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The three delegate factories take views as arguments, so the activity can build the delegates
   * only after its layout exists.
   */
  public static void injectDefaultMethodExpiredDelegateFactory(CheckoutSummaryActivity instance,
      DefaultMethodExpiredDelegate.Factory defaultMethodExpiredDelegateFactory) {
    instance.defaultMethodExpiredDelegateFactory = defaultMethodExpiredDelegateFactory;
  }

  public static void injectNoPaymentMethodSelectedDelegateFactory(
      CheckoutSummaryActivity instance,
      NoPaymentMethodSelectedDelegate.Factory noPaymentMethodSelectedDelegateFactory) {
    instance.noPaymentMethodSelectedDelegateFactory = noPaymentMethodSelectedDelegateFactory;
  }

  public static void injectNoPaymentMethodsDelegateFactory(CheckoutSummaryActivity instance,
      NoPaymentMethodsDelegate.Factory noPaymentMethodsDelegateFactory) {
    instance.noPaymentMethodsDelegateFactory = noPaymentMethodsDelegateFactory;
  }

  /**
   * Receives a finished controller instance, the type that PaymentInfoEpoxyController_Factory
   * builds from six providers.
   */
  public static void injectPaymentInfoController(CheckoutSummaryActivity instance,
      PaymentInfoEpoxyController paymentInfoController) {
    instance.paymentInfoController = paymentInfoController;
  }

  /**
   * The same snackbar factory type that the three delegate factories also take from their own
   * providers.
   */
  public static void injectShowsSnackbarFactory(CheckoutSummaryActivity instance,
      ShowsSnackbar.Factory showsSnackbarFactory) {
    instance.showsSnackbarFactory = showsSnackbarFactory;
  }

  public static void injectNotificationPopup(CheckoutSummaryActivity instance,
      NotificationPopup notificationPopup) {
    instance.notificationPopup = notificationPopup;
  }

  /**
   * The field is named shoppingNavigator, but it holds a plain Navigator.
   */
  public static void injectShoppingNavigator(CheckoutSummaryActivity instance,
      Navigator shoppingNavigator) {
    instance.shoppingNavigator = shoppingNavigator;
  }

  public static void injectToolbarWithActionBinder(CheckoutSummaryActivity instance,
      ToolbarWithActionBinder toolbarWithActionBinder) {
    instance.toolbarWithActionBinder = toolbarWithActionBinder;
  }

  /**
   * The financing options and loyalty payment helpers are stored as given and used by the activity
   * later.
   */
  public static void injectShowFinancingOptions(CheckoutSummaryActivity instance,
      ShowFinancingOptions showFinancingOptions) {
    instance.showFinancingOptions = showFinancingOptions;
  }

  public static void injectShowLoyaltyPaymentDialog(CheckoutSummaryActivity instance,
      ShowLoyaltyPaymentDialog showLoyaltyPaymentDialog) {
    instance.showLoyaltyPaymentDialog = showLoyaltyPaymentDialog;
  }
}
