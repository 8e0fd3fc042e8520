/*
 * Turns address-list events into screen changes. Each event is classified by
 * AddressActionClassifier from index 0, and the matching branch does one of four things: it hands
 * a params object to the injected Navigator, launches a deep link, starts the add-address intent
 * on a caller-supplied result launcher, or shows an error toast. The fragment supplies the
 * activity used as context. The caller owns both launchers, so autocomplete and add-address
 * results come back to it.
 */
package com.renmero.mobile.android.feature.address.book.ui.list;

import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.core.si;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.common.datamodel.address.AddressSource;
import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.core.util.DeepLinkLauncher;
import com.renmero.mobile.android.feature.address.delivery.ui.add.AddAddressActivity;
import com.renmero.mobile.android.lib.address.navigation.ActivityNavigation;
import com.renmero.mobile.android.lib.address.navigation.AddressDetailsParams;
import com.renmero.mobile.android.lib.address.navigation.AutoCompleteSearchParams;
import com.renmero.mobile.android.lib.basket.domain.navigation.BasketParams;
import javax.inject.Inject;

public final class AddressListActionHandler {
    public final Navigator navigator;
    public final DeepLinkLauncher deepLinkLauncher;

    @Inject
    public AddressListActionHandler(
      Navigator navigator, DeepLinkLauncher deepLinkLauncher
    ) {
        this.navigator = navigator;
        this.deepLinkLauncher = deepLinkLauncher;
    }

    /**
     * The fragment must be attached, since requireActivity throws IllegalStateException otherwise.
     */
    public final void handleAction(
      AddressListEvent action, Fragment fragment,
      ActivityResultLauncher autocompleteLauncher, ActivityResultLauncher addAddressResultLauncher
    ) {
        FragmentActivity activity = fragment.requireActivity();
        // A null action classifies as -1 and an unmatched one as -2, and both reach the default
        // branch.
        switch (AddressActionClassifier.classify(action, 0)) {
            case 5:
                DeepLinkLauncher deepLinkLauncher = this.deepLinkLauncher;
                AddressListEvent.LaunchDeeplink launchDeeplink = (AddressListEvent.LaunchDeeplink) action;
                // The last two arguments follow Kotlin's default-argument convention: mask 8 marks
                // the fourth parameter as defaulted, so the null passed there is replaced by its
                // default.
                DeepLinkLauncher.launchDeepLink$default(deepLinkLauncher, activity, launchDeeplink.getUri(), launchDeeplink.getExtraParams(), null, 8, null);
                break;
            case 0:
                navigator.navigate(new AddressDetailsParams(fragment, ((AddressListEvent.ShowAddressDetail) action).getAddress()));
                break;
            case 1:
                AddressListEvent.ShowAddAddress showAddAddress = (AddressListEvent.ShowAddAddress) action;
                // Postcode and international flows open autocomplete search with
                // autocompleteLauncher, while every other flow value opens the flow-specific
                // screen with addAddressResultLauncher; a null flow throws NullPointerException at
                // this switch.
                switch (showAddAddress.getAddressFlow()) {
                    case UK_POSTCODE:
                    case INTERNATIONAL:
                        navigator.navigate(
                          new AutoCompleteSearchParams(
                            AddressSource.ADDRESSES,
                            activity,
                            autocompleteLauncher)
                        );
                        break;
                    default:
                        navigator.navigate(
                          new ActivityNavigation.WithFlowType(
                            activity,
                            showAddAddress.getAddressFlow(),
                            addAddressResultLauncher)
                        );
                }
                break;
            case 2:
                // This branch does not use the navigator. It builds the add-address intent from
                // the event's name and candidate id and starts it on the same launcher as the
                // flow-based path, so both paths report back through one result callback.
                AddAddressActivity.Launcher addAddressLauncher = AddAddressActivity.Launcher;
                AddressListEvent.ShowAddAddressOld showAddAddressOld = (AddressListEvent.ShowAddAddressOld) action;
                addAddressResultLauncher.launch(
                  addAddressLauncher.createIntent(showAddAddressOld.getName(), showAddAddressOld.getCandidateId(), activity)
                );
                break;
            case 3:
                Toast.makeText(activity, ResourceIds.addAddressErrorMessage, Toast.LENGTH_LONG).show();
                break;
            case 4:
                Navigator navigator = this.navigator;
                // Only the third boolean is true; each argument's meaning comes from its position
                // in the BasketParams constructor, so keep the order when editing.
                BasketParams basketParams = new BasketParams(activity, false, true, false, null, null, null, null, false);
                navigator.navigate(basketParams);
                break;
            default:
                si.a();
        }
    }
}
