/*
 * Declares how an address dialog is shown for a billing address through a given FragmentManager.
 */
package com.renmero.mobile.android.lib.address.navigation;

import androidx.fragment.app.FragmentManager;

import com.renmero.mobile.android.core.common.domain.model.checkout.BillingAddress;

public interface AddressDialogNavigator {
    void showAddressDialog(FragmentManager fragmentManager, BillingAddress billingAddress);
}
