/*
 * Single static setter that stores the UnavailableItemsNavigator in the EditOrderFragment's
 * showUnavailableItemsDialog field with no check, so a null value is kept.
 */
package com.renmero.mobile.android.feature.basket.ui;

import com.renmero.mobile.android.feature.basket.navigation.UnavailableItemsNavigator;

public abstract class EditOrderFragmentInjectors {
  public static void injectNavigator(EditOrderFragment inst, UnavailableItemsNavigator value) {
    inst.showUnavailableItemsDialog = value;
  }
}
