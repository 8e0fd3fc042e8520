package com.renmero.mobile.android.lib.quickadd.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the quick-add sheet hands back to the screen that opened it (the fragment result
 * "arg_quick_add_result"): CheckEligibility asks the screen to check quick-add eligibility again.
 */
sealed class QuickAddResult : Parcelable {
    @Parcelize
    data object CheckEligibility : QuickAddResult()
}
