/*
 * Single-method contract that shows a QuickAddProductItem through a FragmentManager, with
 * QuickAddAnalyticsData passed alongside; QuickAddItemMapper builds items of that type.
 */
package com.renmero.mobile.android.lib.quickadd.ui;

import androidx.fragment.app.FragmentManager;

import com.renmero.mobile.android.lib.quickadd.domain.model.QuickAddAnalyticsData;
import com.renmero.mobile.android.lib.quickadd.ui.model.QuickAddProductItem;

public interface QuickAddScreenRenderer {
    void show(FragmentManager fragmentManager, QuickAddProductItem quickAddProductItem, QuickAddAnalyticsData analyticsData);
}
