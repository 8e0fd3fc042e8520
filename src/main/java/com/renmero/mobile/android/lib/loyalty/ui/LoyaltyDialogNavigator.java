/*
 * Contract for showing a dialog for a ConvertibleLoyalty on a given FragmentManager, with a source
 * string and a boxed request code that may be null.
 */
package com.renmero.mobile.android.lib.loyalty.ui;

import androidx.fragment.app.FragmentManager;

import com.renmero.mobile.android.lib.loyalty.domain.model.ConvertibleLoyalty;

public interface LoyaltyDialogNavigator {
    void showDialog(
            FragmentManager fragmentManager,
            ConvertibleLoyalty loyalty,
            String source,
            Integer requestCode
    );
}
