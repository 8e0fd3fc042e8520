/*
 * Parcelable sealed status for bulk quick add, whose only case is Default.
 */
package com.renmero.mobile.android.lib.quickadd.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class BulkQuickAddStatus : Parcelable {
    @Parcelize
    object Default : BulkQuickAddStatus()
}
