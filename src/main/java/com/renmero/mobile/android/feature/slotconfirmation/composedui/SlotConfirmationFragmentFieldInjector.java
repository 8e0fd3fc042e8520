/*
 * Static setters that each assign one dependency into a SlotConfirmationFragment field, so each
 * field can be injected as a separate step.
 */
package com.renmero.mobile.android.feature.slotconfirmation.composedui;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.core.common.ui.pharmacybadge.PharmacyBadgeController;
import com.renmero.mobile.android.core.util.DateTimeFormatter2;
import com.renmero.mobile.android.lib.advertisement.ui.mapper.IngridModuleGridMapper;
import com.renmero.mobile.android.lib.product.ui.ProductGridBuilder;

public abstract class SlotConfirmationFragmentFieldInjector {
    /**
     * Sets the dateTimeFormatter field; no error handler is involved.
     */
    public static void injectErrorHandler(SlotConfirmationFragment instance, DateTimeFormatter2 dateTimeFormatter) {
        instance.dateTimeFormatter = dateTimeFormatter;
    }

    /**
     * Sets fopGridItemsBuilder to an IngridModuleGridMapper; nothing here loads images.
     */
    public static void injectImageLoader(SlotConfirmationFragment instance, IngridModuleGridMapper fopGridItemsBuilder) {
        instance.fopGridItemsBuilder = fopGridItemsBuilder;
    }

    public static void injectNavigator(SlotConfirmationFragment instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    /**
     * Sets pharmacyBadgeAction to a PharmacyBadgeController.
     */
    public static void injectPharmacyBadgeFormatter(SlotConfirmationFragment instance, PharmacyBadgeController pharmacyBadgeAction) {
        instance.pharmacyBadgeAction = pharmacyBadgeAction;
    }

    public static void injectProductUi(SlotConfirmationFragment instance, ProductGridBuilder productGridBuilder) {
        instance.productGridBuilder = productGridBuilder;
    }
}
