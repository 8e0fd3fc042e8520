/*
 * Starts the address-entry screen named by an AddressFlowNavigation route's config. The
 * manual-form, postcode, map, UK backup, Korean road-name and map-lookup configs start their
 * screens directly for a result. UK_POSTCODE and INTERNATIONAL open autocomplete search with
 * AddressSource.ADDRESSES, either through the route's launcher or with request code 85. A null
 * route throws, and a route of another type is reported through tk.a without launching anything.
 */
package com.renmero.mobile.android.feature.address.book.ui.universaladdress.navigation;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import app.core.si;
import app.core.tk;

import com.renmero.mobile.android.core.common.datamodel.address.AddressSource;
import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.feature.address.book.ui.universaladdress.add.UniversalAddressFormActivity;
import com.renmero.mobile.android.feature.address.korea.ui.AddAddressKoreaActivity;
import com.renmero.mobile.android.feature.address.map.ui.AddAddressMapActivity;
import com.renmero.mobile.android.feature.address.maplookup.MapLookupActivity;
import com.renmero.mobile.android.feature.address.search.ui.AddAddressUkBackupActivity;
import com.renmero.mobile.android.feature.address.search.ui.AutocompleteSearchActivity;
import com.renmero.mobile.android.feature.address.search.ui.postalcodelookup.PostalCodeLookupActivity;
import com.renmero.mobile.android.lib.address.navigation.AddressFlowNavigation;
import javax.inject.Inject;

public final class DeliveryPassAddressNavigator implements Navigator {
    @Inject
    public DeliveryPassAddressNavigator() {
    }


    @Override
    public void navigate(Route route) {
        // Null is rejected before the type check, so getConfig is only called on an actual
        // AddressFlowNavigation.
        if (route == null) throw new NullPointerException();

        if (!(route instanceof AddressFlowNavigation)) {
            tk.a("This Navigator requires params to be DeliveryPassAddressNavigationParams");
            return;
        }

        AddressFlowNavigation addressFlowRoute = ((AddressFlowNavigation) route);
        // A config with no case here reaches si.a instead of starting a screen.
        switch (addressFlowRoute.getConfig()) {
            case MANUAL_FORM: {
                // No area lookup id (the third parameter's default). All direct-start form
                // screens in this switch share request code 10.
                UniversalAddressFormActivity.Launcher.startForResult(addressFlowRoute.getActivity(), 10, null);
                break;
            }
            case MANUAL_FORM_POSTCODE: {
                PostalCodeLookupActivity.Launcher.startForResult(addressFlowRoute.getActivity(), 10);
                break;
            }
            case MANUAL_FORM_MAP: {
                AddAddressMapActivity.Companion.startForResult(addressFlowRoute.getActivity(), 10);
                break;
            }
            case UK_POSTCODE_MAP_BACKUP: {
                AddAddressUkBackupActivity.Companion.startForResult(addressFlowRoute.getActivity(), 10);
                break;
            }
            case KOREAN_ROAD_NAME: {
                AddAddressKoreaActivity.Companion.startForResult(addressFlowRoute.getActivity(), 10);
                break;
            }
            case MAP_LOOKUP: {
                MapLookupActivity.Companion.startForResult(addressFlowRoute.getActivity(), 10);
                break;
            }
            // Both configs build the same autocomplete intent with the same source.
            case UK_POSTCODE:
            case INTERNATIONAL: {
                Intent intent = AutocompleteSearchActivity.Companion.createIntent(addressFlowRoute.getActivity(), AddressSource.ADDRESSES);

                ActivityResultLauncher launcher = addressFlowRoute.getLauncher();
                // With a launcher, the result comes back to its callback. Without one, the result
                // reaches the activity's onActivityResult under request code 85, which keeps it
                // apart from the direct-start screens.
                if (launcher != null) {
                    launcher.launch(intent);
                } else {
                    addressFlowRoute.getActivity().startActivityForResult(intent, 85);
                }
                break;
            }
            default: {
                si.a();
                break;
            }
        }
    }
}
