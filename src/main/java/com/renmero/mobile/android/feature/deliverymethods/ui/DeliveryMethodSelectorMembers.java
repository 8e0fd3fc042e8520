/*
 * Static setters that write the navigator, deep-link launcher and grid calculator straight into
 * the fields of a DeliveryMethodSelectorActivity, so those fields can be filled from outside the
 * activity.
 */
package com.renmero.mobile.android.feature.deliverymethods.ui;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.core.util.DeepLinkLauncher;
import com.renmero.mobile.android.lib.common.gridcalculator.GridColumnCalculator;

public abstract class DeliveryMethodSelectorMembers {

    /**
     * Each setter writes its argument without any check, so passing null leaves that field null.
     */
    public static void setNavigator(DeliveryMethodSelectorActivity activity, Navigator navigator) {
        activity.navigator = navigator;
    }

    public static void setUriHandler(DeliveryMethodSelectorActivity activity, DeepLinkLauncher deepLinkLauncher) {
        activity.uriHandler = deepLinkLauncher;
    }

    public static void setGridCalculator(DeliveryMethodSelectorActivity activity, GridColumnCalculator gridColumnCalculator) {
        activity.gridCalculator = gridColumnCalculator;
    }
}
