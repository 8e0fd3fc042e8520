/*
 * Parcelable per-product quick add state that pairs two quantities with an optional unsuccessful
 * change, where null means none is attached.
 */
package com.renmero.mobile.android.lib.quickadd.ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BulkQuickAddProductUIDetails(
    val productId: String,
    val productQuantity: Int,
    val productUpdateQuantity: Int,
    val unsuccessfulChange: BulkQuickAddUIUnsuccessfulChange?
) : Parcelable
