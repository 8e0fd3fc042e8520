/*
 * Static setters that write injected dependencies straight into fields of a
 * BulkQuickAddBottomSheetFragment, one field per method; because the fields are assigned directly,
 * they must stay visible to this package under these exact names.
 */
package com.renmero.mobile.android.feature.quickadd.ui;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.lib.checkout.ui.challenge.ChallengeNavigator;
import com.renmero.mobile.android.lib.payment.ui.ThreeDsResultHandler;
import com.renmero.mobile.android.lib.paymentprovider.ui.PaymentProviderView;

public abstract class BulkQuickAddFragmentMembers {

  /**
   * The parameter name does not match the field it fills: the provider view is stored in the
   * fragment's launcher field.
   */
  public static void injectPaymentProvider(BulkQuickAddBottomSheetFragment target,
      PaymentProviderView paymentProvider) {
    target.braintreeLauncher = paymentProvider;
  }

  public static void injectChallengeNavigator(BulkQuickAddBottomSheetFragment target,
      ChallengeNavigator challengeNavigator) {
    target.checkoutChallengeLauncher = challengeNavigator;
  }

  public static void injectNavigator(BulkQuickAddBottomSheetFragment target, Navigator navigator) {
    target.navigator = navigator;
  }

  public static void injectPaymentHandler(BulkQuickAddBottomSheetFragment target,
      ThreeDsResultHandler paymentHandler) {
    target.payment3DSLauncher = paymentHandler;
  }
}
