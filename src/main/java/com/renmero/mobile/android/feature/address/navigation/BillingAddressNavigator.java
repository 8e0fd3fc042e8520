/*
 * Shows the billing address bottom sheet by building a BillingAddressBottomSheetDialogFragment for
 * the given BillingAddress through its Companion factory, then showing it on the supplied
 * FragmentManager.
 */
package com.renmero.mobile.android.feature.address.navigation;

import androidx.fragment.app.FragmentManager;

import com.renmero.mobile.android.core.common.domain.model.checkout.BillingAddress;
import com.renmero.mobile.android.feature.address.billing.ui.BillingAddressBottomSheetDialogFragment;
import com.renmero.mobile.android.lib.address.navigation.AddressDialogNavigator;

import org.jetbrains.annotations.NotNull;

public final class BillingAddressNavigator implements AddressDialogNavigator {
    @javax.inject.Inject
    public BillingAddressNavigator() {
    }

    @Override // com.renmero.mobile.android.lib.address.navigation.AddressDialogNavigator
    public void showAddressDialog(@NotNull FragmentManager fragmentManager, @NotNull BillingAddress billingAddress) {
        // The FragmentManager stores the dialog under this tag string, so any lookup by tag must
        // use the same text.
        BillingAddressBottomSheetDialogFragment.Companion.newInstance(billingAddress).show(fragmentManager, "BillingAddressBottomSheetDialogFragment");
    }
}
