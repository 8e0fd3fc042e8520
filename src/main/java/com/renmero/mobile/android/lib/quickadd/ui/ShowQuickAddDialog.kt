/*
 * A contract with one method; each implementation decides how the quick-add sheet is shown.
 */
package com.renmero.mobile.android.lib.quickadd.ui

import androidx.fragment.app.FragmentManager
import com.renmero.mobile.android.lib.quickadd.domain.model.QuickAddAnalyticsData
import com.renmero.mobile.android.lib.quickadd.ui.model.QuickAddProductItem

/**
 * Opens the quick-add sheet of a product.
 */
interface ShowQuickAddDialog {
    /**
     * Takes the FragmentManager to show the sheet with, the product, and its
     * QuickAddAnalyticsData.
     */
    fun show(fragmentManager: FragmentManager, product: QuickAddProductItem, data: QuickAddAnalyticsData)
}
