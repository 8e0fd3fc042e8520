/*
 * Forwards a quick-add result, which may be null, unchanged to the view model's onQuickAddResult.
 */
package com.renmero.mobile.android.feature.home.ui

import com.renmero.mobile.android.lib.quickadd.ui.QuickAddResult

class QuickAddResultHandler(
    private val viewModel: HomeViewModel,
) : (QuickAddResult?) -> Unit {
    override fun invoke(result: QuickAddResult?) = viewModel.onQuickAddResult(result)
}
