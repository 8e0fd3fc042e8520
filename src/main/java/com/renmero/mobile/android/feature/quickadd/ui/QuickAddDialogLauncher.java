/*
 * Shows the quick-add bottom sheet for one product. show builds the fragment through
 * QuickAddBottomSheetFragment.Factory.newInstance from the product and analytics data, then adds
 * it to the given FragmentManager.
 */
package com.renmero.mobile.android.feature.quickadd.ui;

import androidx.fragment.app.FragmentManager;

import com.renmero.mobile.android.lib.quickadd.domain.model.QuickAddAnalyticsData;
import com.renmero.mobile.android.lib.quickadd.ui.QuickAddScreenRenderer;
import com.renmero.mobile.android.lib.quickadd.ui.model.QuickAddProductItem;

public final class QuickAddDialogLauncher
  implements QuickAddScreenRenderer {
  @Override
  public void show(FragmentManager fragmentManager, QuickAddProductItem product,
      QuickAddAnalyticsData analyticsData) {
    // The manager records the sheet under this tag, so findFragmentByTag can locate it.
    String tag = "QuickAddBottomSheetFragment";
    QuickAddBottomSheetFragment.Factory
      .newInstance(product, analyticsData)
      .show(fragmentManager, tag);
  }
}
