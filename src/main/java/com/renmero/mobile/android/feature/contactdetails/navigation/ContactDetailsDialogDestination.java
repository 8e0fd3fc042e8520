package com.renmero.mobile.android.feature.contactdetails.navigation;

import androidx.fragment.app.w0;

/**
 * Opens the read-only contact details destination from the given fragment.
 */
public interface ContactDetailsDialogDestination {
    void navigate(w0 fragment);
}
