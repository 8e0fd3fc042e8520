/*
 * Navigates from a fragment; ContactDetailsNavigator uses it for read-only routes.
 */
package com.renmero.mobile.android.feature.contactdetails.navigation;

import androidx.fragment.app.Fragment;

public interface ContactDetailsDialogDestination {
    void navigate(Fragment fragment);
}
