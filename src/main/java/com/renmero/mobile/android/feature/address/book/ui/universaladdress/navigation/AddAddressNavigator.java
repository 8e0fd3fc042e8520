/*
 * Opens the add-address screen that fits an ActivityNavigation route.
 * NavigationParamsMapper.resultCodeFor sorts the route into one of two branches. A Regular route
 * (0) starts AddAddressActivity with the route's name, candidate id and activity. A WithFlowType
 * route (1) has its flow type pick one of several address-entry screens, which is then launched
 * through the route's result launcher. Any other ActivityNavigation lands in the default branch.
 */
package com.renmero.mobile.android.feature.address.book.ui.universaladdress.navigation;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import app.core.si;
import app.core.tk;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.feature.address.book.ui.universaladdress.add.UniversalAddressFormActivity;
import com.renmero.mobile.android.feature.address.delivery.ui.add.AddAddressActivity;
import com.renmero.mobile.android.feature.address.korea.ui.AddAddressKoreaActivity;
import com.renmero.mobile.android.feature.address.map.ui.AddAddressMapActivity;
import com.renmero.mobile.android.feature.address.maplookup.MapLookupActivity;
import com.renmero.mobile.android.feature.address.search.ui.AddAddressUkBackupActivity;
import com.renmero.mobile.android.feature.address.search.ui.postalcodelookup.PostalCodeLookupActivity;
import com.renmero.mobile.android.lib.address.navigation.ActivityNavigation;
import javax.inject.Inject;

public final class AddAddressNavigator implements Navigator {
    @Inject
    public AddAddressNavigator() {
    }


    @Override
    public void navigate(Route route) {
        // A null route throws before any type check, so the mapper never receives null from here
        // and its -1 result cannot occur for this caller.
        if (route == null) throw new NullPointerException();

        if (!(route instanceof ActivityNavigation)) {
            // A route of another type is reported through tk.a, and nothing is launched.
            tk.a("This Navigator requires params to be AddAddressParams");
            return;
        }

        // Navigation type 0 lets the mapper test Regular first and then WithFlowType. For example,
        // a WithFlowType route maps to 1, and a route of neither kind maps to -2.
        switch (NavigationParamsMapper.resultCodeFor((ActivityNavigation) route, 0)) {
            case 0: {
                ActivityNavigation.Regular regularRoute = ((ActivityNavigation.Regular) route);
                ActivityResultLauncher resultLauncher = regularRoute.getResultLauncher();

                // With a registered launcher, the intent's result comes back to the launcher's
                // callback; without one, the screen is started directly with request code 10.
                if (resultLauncher != null) {
                    resultLauncher.launch(AddAddressActivity.Launcher.createIntent(
                        regularRoute.getName(),
                        regularRoute.getCandidateId(),
                        regularRoute.getActivity()
                    ));
                } else {
                    AddAddressActivity.Launcher.startForResult(
                        regularRoute.getName(),
                        regularRoute.getCandidateId(),
                        regularRoute.getActivity(),
                        10
                    );
                }
                break;
            }
            case 1: {
                ActivityNavigation.WithFlowType flowTypeRoute = ((ActivityNavigation.WithFlowType) route);
                ActivityResultLauncher launcher = flowTypeRoute.getResultLauncher();
                Intent intent;

                // MANUAL_FORM and the default branch build the same manual-form intent, so flow
                // types not listed here fall back to the manual form.
                switch (flowTypeRoute.getFlowType()) {
                    case MANUAL_FORM: {
                        // No area lookup id: the second parameter's default.
                        intent = UniversalAddressFormActivity.Launcher.createIntent(flowTypeRoute.getActivity(), null);
                        break;
                    }
                    case MANUAL_FORM_POSTCODE: {
                        intent = PostalCodeLookupActivity.Launcher.createIntent(flowTypeRoute.getActivity());
                        break;
                    }
                    case MANUAL_FORM_MAP: {
                        intent = AddAddressMapActivity.Companion.createIntent(flowTypeRoute.getActivity(), false);
                        break;
                    }
                    case UK_POSTCODE_MAP_BACKUP: {
                        intent = AddAddressUkBackupActivity.Companion.createIntent(flowTypeRoute.getActivity());
                        break;
                    }
                    case KOREAN_ROAD_NAME: {
                        intent = AddAddressKoreaActivity.Companion.createIntent(flowTypeRoute.getActivity());
                        break;
                    }
                    case MAP_LOOKUP: {
                        intent = MapLookupActivity.Companion.createIntent(flowTypeRoute.getActivity());
                        break;
                    }
                    default: {
                        intent = UniversalAddressFormActivity.Launcher.createIntent(flowTypeRoute.getActivity(), null);
                        break;
                    }
                }

                // Every flow type is launched through the route's launcher, and this branch has no
                // request-code start like the one in case 0.
                launcher.launch(intent);
                break;
            }
            default: {
                // Reached for mapper result -2, that is, an ActivityNavigation that is neither
                // Regular nor WithFlowType.
                si.a();
                break;
            }
        }
    }
}
