/*
 * Shows the quick-add bottom sheet for one product on the given fragment manager, handing both the
 * product and its analytics data to the fragment factory.
 */
package com.renmero.mobile.android

import androidx.fragment.app.FragmentManager
import com.renmero.mobile.android.feature.quickadd.ui.QuickAddBottomSheetFragment
import com.renmero.mobile.android.lib.quickadd.domain.model.QuickAddAnalyticsData
import com.renmero.mobile.android.lib.quickadd.ui.ShowQuickAddDialog
import com.renmero.mobile.android.lib.quickadd.ui.model.QuickAddProductItem

class ShowQuickAddDialogImpl : ShowQuickAddDialog {
    override fun show(fragmentManager: FragmentManager, product: QuickAddProductItem, data: QuickAddAnalyticsData) {
        // The caller chooses the fragment manager, and with it which lifecycle owns the sheet.
        QuickAddBottomSheetFragment
            .newInstance(product, data)
            .show(fragmentManager, "QuickAddBottomSheetFragment")
    }
}
