package com.renmero.mobile.android.feature.contactdetails.navigation;

import androidx.fragment.app.w0;

/**
 * Opens the editable contact details screen from the given fragment.
 */
public interface ContactDetailsDestination {
    void navigate(w0 fragment);
}
