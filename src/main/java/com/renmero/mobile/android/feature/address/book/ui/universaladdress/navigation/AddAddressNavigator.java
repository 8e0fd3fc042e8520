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

/**
 * Opens an add-address screen chosen by the ActivityNavigation subtype of the route.
 */
public final class AddAddressNavigator implements Navigator {

    @Override
    public void navigate(Route route) {
        // A null route throws instead of being reported like a wrong route type.
        if (route == null) throw new NullPointerException();

        // Other route types return without navigating.
        if (!(route instanceof ActivityNavigation)) {
            tk.a("This Navigator requires params to be AddAddressParams");
            return;
        }

        // Type 0 is passed so both subtypes match. The route is non-null here, so -1 cannot occur,
        // and a third subtype gives -2, which goes to default.
        switch (NavigationParamsMapper.resultCodeFor((ActivityNavigation) route, 0)) {
            case 0: {
                ActivityNavigation.RegularNavigation regularRoute = ((ActivityNavigation.RegularNavigation) route);
                ActivityResultLauncher resultLauncher = regularRoute.getResultLauncher();

                // The launcher is used when present. Otherwise the screen is started directly with
                // request code 10, the same code DeliveryPassAddressNavigator uses for its form
                // screens.
                if (resultLauncher != null) {
                    resultLauncher.launch(AddAddressActivity.COMPANION.createIntent(
                        regularRoute.getName(),
                        regularRoute.getCandidateId(),
                        regularRoute.getActivity()
                    ));
                } else {
                    AddAddressActivity.COMPANION.startForResult(
                        regularRoute.getName(),
                        regularRoute.getCandidateId(),
                        regularRoute.getActivity(),
                        10
                    );
                }
                break;
            }
            case 1: {
                ActivityNavigation.FlowTypeNavigation flowTypeRoute = ((ActivityNavigation.FlowTypeNavigation) route);
                // Unlike the regular branch, there is no fallback here: a null launcher throws
                // NullPointerException at launch.
                ActivityResultLauncher launcher = flowTypeRoute.getResultLauncher();
                Intent intent;

                switch (flowTypeRoute.getFlowType()) {
                    case MANUAL_FORM: {
                        // The mask value 2 makes the second parameter take its default value, so
                        // null is not passed on.
                        intent = UniversalAddressFormActivity.Launcher.createIntent$default(UniversalAddressFormActivity.launcher, flowTypeRoute.getActivity(), null, 2, null);
                        break;
                    }
                    case MANUAL_FORM_POSTCODE: {
                        intent = PostalCodeLookupActivity.launcher.createIntent(flowTypeRoute.getActivity());
                        break;
                    }
                    case MANUAL_FORM_MAP: {
                        intent = AddAddressMapActivity.COMPANION.createIntent(flowTypeRoute.getActivity(), false);
                        break;
                    }
                    case UK_POSTCODE_MAP_BACKUP: {
                        intent = AddAddressUkBackupActivity.COMPANION.createIntent(flowTypeRoute.getActivity());
                        break;
                    }
                    case KOREAN_ROAD_NAME: {
                        intent = AddAddressKoreaActivity.COMPANION.createIntent(flowTypeRoute.getActivity());
                        break;
                    }
                    case MAP_LOOKUP: {
                        intent = MapLookupActivity.COMPANION.createIntent(flowTypeRoute.getActivity());
                        break;
                    }
                    // Unlisted flow types open the same manual form as MANUAL_FORM.
                    default: {
                        intent = UniversalAddressFormActivity.Launcher.createIntent$default(UniversalAddressFormActivity.launcher, flowTypeRoute.getActivity(), null, 2, null);
                        break;
                    }
                }

                launcher.launch(intent);
                break;
            }
            default: {
                si.a();
                break;
            }
        }
    }
}
