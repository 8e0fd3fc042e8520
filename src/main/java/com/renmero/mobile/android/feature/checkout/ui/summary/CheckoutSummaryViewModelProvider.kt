/*
 * Builds the ViewModel on each get by passing the BookedSlot parcelable under "extraBookedSlot",
 * or null if absent, to the activity's viewModelFactory.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary

import androidx.lifecycle.ViewModel
import com.renmero.mobile.android.core.util.BookedSlot
import javax.inject.Provider

internal class CheckoutSummaryViewModelProvider(private val activity: CheckoutSummaryActivity) : Provider<ViewModel> {
    override fun get() = activity.viewModelFactory.create(
        activity.intent.getParcelableExtra<BookedSlot>("extraBookedSlot")
    )
}
