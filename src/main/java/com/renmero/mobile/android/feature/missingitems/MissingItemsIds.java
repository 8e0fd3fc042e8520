/*
 * Holds the navigation-graph id of the missing-items destination.
 */
package com.renmero.mobile.android.feature.missingitems;

import com.renmero.mobile.android.R;

public abstract class MissingItemsIds {
    public static int missingItemsFragmentId = R.id.missingItemsFragment;
}
