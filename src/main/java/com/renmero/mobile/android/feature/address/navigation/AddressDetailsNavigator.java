/*
 * A Navigator that opens address details from a fragment. It accepts only AddressDetailsParams,
 * takes the NavController of the params' fragment, and navigates through NavSafe to
 * AddressViewIds.ADDRESS_DETAILS with the address packed as an AddressDetailsFragmentArgs bundle.
 */
package com.renmero.mobile.android.feature.address.navigation;

import androidx.fragment.app.Fragment;

import app.core.tk;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.core.util.navigation.NavSafe;
import com.renmero.mobile.android.feature.address.AddressViewIds;
import com.renmero.mobile.android.feature.address.book.ui.details.AddressDetailsFragmentArgs;
import com.renmero.mobile.android.lib.address.navigation.AddressDetailsParams;

import org.jetbrains.annotations.NotNull;
import javax.inject.Inject;

public final class AddressDetailsNavigator implements Navigator {
    @Inject
    public AddressDetailsNavigator() {
    }

    @Override // com.renmero.mobile.android.core.common.navigation.Navigator
    public void navigate(@NotNull Navigator.Route route) {
        if (route instanceof AddressDetailsParams) {
            AddressDetailsParams addressDetailsParams = (AddressDetailsParams) route;
            Fragment fragment = addressDetailsParams.getFragment();
            // One fragment supplies both the NavController and the NavSafe argument, and the
            // address travels only inside the bundle from toBundle.
            NavSafe.navigateSafelyWithArgs(androidx.navigation.fragment.NavHostFragment.findNavController(fragment), fragment, AddressViewIds.ADDRESS_DETAILS, new AddressDetailsFragmentArgs(addressDetailsParams.getAddress()).toBundle());
            return;
        }
        // Any other route type skips navigation and reaches tk.a with this message.
        tk.a("AddressDetailsNavigator requires AddressDetailsParams");
    }
}
