/*
 * Navigates from a fragment; ContactDetailsNavigator uses it for routes that are not read-only.
 */
package com.renmero.mobile.android.feature.contactdetails.navigation;

import androidx.fragment.app.Fragment;

public interface ContactDetailsDestination {
    void navigate(Fragment fragment);
}
