package com.renmero.mobile.android.feature.address.billing.ui;

/**
 * The generated component is cast to this in injectIfNeeded to inject the sheet fragment.
 */
public interface BillingAddressSheetInjector {
    void inject(BillingAddressBottomSheetDialogFragment fragment);
}
