/*
 * Opens AutocompleteSearchActivity for AutoCompleteSearchParams routes, passing the route's
 * activity and autocomplete type and launching through the route's result launcher. A null route
 * throws, and a route of another type is reported through tk.a without launching anything.
 */
package com.renmero.mobile.android.feature.address.book.ui.universaladdress.navigation;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import app.core.tk;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.feature.address.search.ui.AutocompleteSearchActivity;
import com.renmero.mobile.android.lib.address.navigation.AutoCompleteSearchParams;
import javax.inject.Inject;

public final class AutocompleteSearchNavigator implements Navigator {
    @Inject
    public AutocompleteSearchNavigator() {
    }


    @Override
    public void navigate(Route route) {
        if (route == null) throw new NullPointerException();

        if (!(route instanceof AutoCompleteSearchParams)) {
            tk.a("This Navigator requires params to be AutoCompleteSearchParams");
            return;
        }

        AutoCompleteSearchParams params = (AutoCompleteSearchParams) route;
        ActivityResultLauncher resultLauncher = params.getResultLauncher();
        Intent intent = AutocompleteSearchActivity.Companion.createIntent(params.getActivity(), params.getAutocompleteType());

        // Because the intent is launched through the launcher, the search result comes back to the
        // launcher's callback rather than to onActivityResult.
        resultLauncher.launch(intent);
    }
}
