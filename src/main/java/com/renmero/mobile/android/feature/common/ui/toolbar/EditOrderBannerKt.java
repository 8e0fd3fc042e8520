/*
 * Builds AppBarContentUiState values, either from explicit arguments or, through the $default
 * variant, with sample text and a sample basket filled in for the fields a bit mask selects.
 */
package com.renmero.mobile.android.feature.common.ui.toolbar;

import com.renmero.mobile.android.lib.basket.ui.AppBarBadgeType;
import com.renmero.mobile.android.lib.basket.ui.AppBarBasketKt;
import com.renmero.mobile.android.lib.basket.ui.PriceLabelData;

public abstract class EditOrderBannerKt {

  public static final AppBarContentUiState createEditOrderBanner(String title, boolean showBackButton, PriceLabelData basket, String editingOrderText) {
    return new AppBarContentUiState(title, showBackButton, basket, editingOrderText);
  }

  // Each set bit of the mask replaces the matching argument with its sample value
  public static AppBarContentUiState createEditOrderBannerWithDefaults$default(String title, boolean showBackButton, PriceLabelData basket, String editingOrderText, int mask, Object marker) {
    // Example: mask 3 sets bits 1 and 2, replacing title and showBackButton but keeping the passed
    // basket and editing text; mask 15 would replace all four.
    if ((mask & 1) != 0) {
      title = "Delivery pass settings";
    }
    if ((mask & 2) != 0) {
      showBackButton = true;
    }
    if ((mask & 4) != 0) {
      basket = AppBarBasketKt.createAppBarBasketState$default(false, "£42.50", null, "Saving £3.20", AppBarBadgeType.Savings, null, 37, null);
    }
    if ((mask & 8) != 0) {
      editingOrderText = "You're editing an order. Check out before Fri 26 Sep 12:00 to save any changes.";
    }
    return createEditOrderBanner(title, showBackButton, basket, editingOrderText);
  }
}
