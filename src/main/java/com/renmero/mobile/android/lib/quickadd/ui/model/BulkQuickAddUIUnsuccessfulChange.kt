/*
 * Parcelable record of an unsuccessful quantity change, with a reason that may be null.
 */
package com.renmero.mobile.android.lib.quickadd.ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BulkQuickAddUIUnsuccessfulChange(
    val quantity: Int,
    val reason: String?
) : Parcelable
